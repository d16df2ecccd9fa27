// Stand-in for io.reactivex.internal.functions.Functions (RxJava 2) under the renamed name the merged
// callbacks use. Wrapper stands for its package-private JustValue (what justCallable returns): a
// Callable that gives the value it holds.
package functions;

import java.util.concurrent.Callable;

public final class Errors {
    private Errors() {
    }

    public static final class Wrapper<T> implements Callable<T> {
        final T value;

        public Wrapper(T value) {
            this.value = value;
        }

        @Override
        public T call() {
            return value;
        }
    }
}
