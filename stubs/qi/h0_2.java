// Stand-in for okhttp3.ResponseBody under the shortened name the code uses; extends the real class:
// e() is contentLength(), i() is source(), whose j0() hands on to BufferedSource.inputStream().
package qi;

import java.io.InputStream;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public abstract class h0_2 extends ResponseBody {
    public final long e() {
        return contentLength();
    }

    public final Source i() {
        return new Source(source());
    }

    // Stand-in for okio.BufferedSource, of which the code calls inputStream() (j0).
    public static final class Source {
        private final BufferedSource real;

        Source(BufferedSource real) {
            this.real = real;
        }

        public InputStream j0() {
            return real.inputStream();
        }
    }
}
