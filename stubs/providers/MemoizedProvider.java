// Stand-in for dagger.internal.DoubleCheck under the renamed name the generated components use (they
// call its constructor and read UNINITIALIZED, both private in the real class); hands on to a real
// DoubleCheck.
package providers;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class MemoizedProvider<T> implements javax.inject.Provider<T> {
    public static final Object UNINITIALIZED = new Object();

    private final Provider<T> real;

    public MemoizedProvider(Provider<T> provider) {
        this.real = DoubleCheck.provider(provider);
    }

    @Override
    public T get() {
        return real.get();
    }
}
