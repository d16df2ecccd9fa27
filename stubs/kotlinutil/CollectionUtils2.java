// Stand-in under the renamed name for two Kotlin library helpers the compiled Kotlin code calls:
// kotlin.io.CloseableKt.closeFinally and kotlin.collections.CollectionsKt.throwCountOverflow; hands on
// to the real functions.
package kotlinutil;

import java.io.Closeable;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }
}
