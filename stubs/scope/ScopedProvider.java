// Stand-in for dagger.internal.DoubleCheck under the renamed name the generated components use (they
// call its constructor and read UNINITIALIZED, both private in the real class); get() hands on to a
// real DoubleCheck, which builds the instance once and caches it.
package scope;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ScopedProvider<T> implements javax.inject.Provider<T> {
    // the not-yet-built marker; read by the components only to load this class
    public static final Object UNINITIALIZED = new Object();

    private final Provider<T> real;

    public ScopedProvider(Provider<T> provider) {
        this.real = DoubleCheck.provider(provider);
    }

    @Override
    public T get() {
        return real.get();
    }
}
