// Stand-in for dagger.internal.DelegateFactory under the shortened name the code uses; hands on
// to a real DelegateFactory. a = setDelegate.
package vf;

import dagger.internal.DelegateFactory;
import javax.inject.Provider;

public final class a_2<T> implements Provider<T> {
    private final DelegateFactory<T> real = new DelegateFactory<>();

    @Override
    public T get() {
        return real.get();
    }

    // setDelegate
    public static <T> void a(javax.inject.Provider<T> delegateFactory, javax.inject.Provider<T> delegate) {
        Provider<T> provider = delegate::get;
        ((a_2<T>) delegateFactory).real.setDelegatedProvider(provider);
    }
}
