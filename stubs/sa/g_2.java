// Stand-in for com.google.firebase.platforminfo.LibraryVersionComponent under the shortened name the
// code uses. a_2 stands for its VersionExtractor (implemented raw, so not generic here): f = extract,
// and the real interface's extract hands on to it, so an instance can be given to the library.
package sa;

import android.content.Context;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class g_2 {
    private g_2() {
    }

    public interface a_2 extends LibraryVersionComponent.VersionExtractor<Context> {
        String f(Object context);

        @Override
        default String extract(Context context) {
            return f(context);
        }
    }
}
