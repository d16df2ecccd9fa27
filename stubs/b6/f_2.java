// Stand-in for com.getkeepsafe.relinker.ReLinkerInstance under the shortened name the code uses; extends
// the real class. c() hands on to loadLibrary(context, library, version, listener).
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
        loadLibrary(context, library, version, listener);
    }
}
