// Stand-in for com.google.firebase.platforminfo.LibraryVersionComponent under the renamed name the
// merged callbacks use; Listener is its VersionExtractor, the real interface (extract).
package components;

import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class Lifecycle {
    private Lifecycle() {
    }

    public interface Listener<T> extends LibraryVersionComponent.VersionExtractor<T> {
    }
}
