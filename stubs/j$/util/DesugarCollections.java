// Stand-in for j$.util.DesugarCollections (desugar_jdk_libs) that auth.signin.PendingResultRegistry
// uses; synchronizedMap hands on to java.util.Collections.synchronizedMap.
package j$.util;

import java.util.Collections;
import java.util.Map;

public final class DesugarCollections {
    private DesugarCollections() {
    }

    public static <K, V> Map<K, V> synchronizedMap(Map<K, V> map) {
        return Collections.synchronizedMap(map);
    }
}
