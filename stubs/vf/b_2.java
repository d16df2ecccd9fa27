// Stand-in for dagger.internal.DoubleCheck under the shortened name the code uses: a caching
// provider that hands on to a real DoubleCheck around the given provider. c is the
// "uninitialized" sentinel (the real one is private); a = DoubleCheck.lazy.
package vf;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class b_2<T> implements eh.a_2<T>, Provider<T>, tf.a_2<T> {
    public static final Object c = new Object();

    private final Provider<T> real;

    public b_2(eh.a_2<T> provider) {
        Provider<T> delegate = provider::get;
        this.real = DoubleCheck.provider(delegate);
    }

    @Override
    public T get() {
        return real.get();
    }

    // lazy
    public static <T> tf.a_2<T> a(eh.a_2<T> provider) {
        if (provider instanceof tf.a_2) {
            @SuppressWarnings("unchecked")
            tf.a_2<T> lazy = (tf.a_2<T>) provider;
            return lazy;
        }
        return new b_2<>(provider);
    }
}
