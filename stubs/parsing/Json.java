// Stand-in for com.google.firebase.platforminfo.LibraryVersionComponent under the renamed name
// app.callbacks.MultiModeFunction uses; Parser is its VersionExtractor, the real interface (extract).
package parsing;

import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class Json {
    private Json() {
    }

    public interface Parser<T> extends LibraryVersionComponent.VersionExtractor<T> {
    }
}
