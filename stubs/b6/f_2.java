// Stand-in for com.getkeepsafe.relinker.ReLinkerInstance under the shortened name the code uses; extends
// the real class. c() hands on to loadLibrary(context, library, version, listener), except for requery's
// SQLite library "sqlite3x": the requery stand-in (stubs/io/requery) runs on Android's own SQLite and
// needs no native library, so that load is a no-op.
package b6;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;
import com.getkeepsafe.relinker.ReLinkerInstance;

public class f_2 extends ReLinkerInstance {
    public f_2() {
        super();
    }

    // loadLibrary
    public void c(Context context, String library, String version, ReLinker.LoadListener listener) {
        if ("sqlite3x".equals(library)) {
            return;
        }
        loadLibrary(context, library, version, listener);
    }
}
