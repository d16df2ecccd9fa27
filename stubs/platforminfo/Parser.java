// Stand-in for com.google.firebase.platforminfo.LibraryVersionComponent under the renamed name the
// merged dispatchers use; Listener is its VersionExtractor, the real interface (extract).
package platforminfo;

import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class Parser {
    private Parser() {
    }

    public interface Listener<T> extends LibraryVersionComponent.VersionExtractor<T> {
    }
}
