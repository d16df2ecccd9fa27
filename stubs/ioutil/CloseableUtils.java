// Stand-in for kotlin.io.CloseableKt under the renamed name ModelFilesDownloadWorker calls; hands on to
// the real closeFinally (closes, adding a close failure to cause as suppressed).
package ioutil;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
