// Stand-in for kotlin.io.CloseableKt under the renamed name app/util2/MlUtilsKt uses; closeFinally hands
// on to the real one.
package me;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
