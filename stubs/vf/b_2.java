// Stand-in for dagger.internal.DoubleCheck under the shortened name the code uses: a caching
// provider that hands on to a real DoubleCheck around the given provider. c is the
// "uninitialized" sentinel (the real one is private); a = DoubleCheck.lazy.
package vf;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class b_2<T> implements Provider<T>, dagger.Lazy<T> {
    public static final Object c = new Object();

    private final Provider<T> real;

    public b_2(javax.inject.Provider<T> provider) {
        Provider<T> delegate = provider::get;
        this.real = DoubleCheck.provider(delegate);
    }

    @Override
    public T get() {
        return real.get();
    }

    // lazy
    public static <T> dagger.Lazy<T> a(javax.inject.Provider<T> provider) {
        if (provider instanceof dagger.Lazy) {
            @SuppressWarnings("unchecked")
            dagger.Lazy<T> lazy = (dagger.Lazy<T>) provider;
            return lazy;
        }
        return new b_2<>(provider);
    }
}
