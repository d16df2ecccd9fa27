// Stand-in for kotlin.LazyKt under the renamed name ModelFilesDownloadWorker calls; lazy() hands on to
// the real synchronized lazy and gives it back under the renamed core.Lazy.
package util;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static <T> core.Lazy<T> lazy(Function0<? extends T> initializer) {
        final kotlin.Lazy<T> real = LazyKt.lazy(initializer);
        return new core.Lazy<T>() {
            @Override
            public T getValue() {
                return real.getValue();
            }

            @Override
            public boolean isInitialized() {
                return real.isInitialized();
            }

            @Override
            public String toString() {
                return real.toString();
            }
        };
    }
}
