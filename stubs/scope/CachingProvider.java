// Stand-in for dagger.internal.DoubleCheck under the renamed name the SDK modules use (they call its
// constructor, which is private in the real class); get() hands on to a real DoubleCheck, which
// builds the instance once and caches it.
package scope;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class CachingProvider<T> implements javax.inject.Provider<T> {
    private final Provider<T> real;

    public CachingProvider(Provider<T> provider) {
        this.real = DoubleCheck.provider(provider);
    }

    @Override
    public T get() {
        return real.get();
    }
}
