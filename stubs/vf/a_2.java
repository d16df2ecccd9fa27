// Stand-in for dagger.internal.DelegateFactory under the shortened name the code uses; hands on
// to a real DelegateFactory. a = setDelegate.
package vf;

import dagger.internal.DelegateFactory;
import javax.inject.Provider;

public final class a_2<T> implements eh.a_2<T>, Provider<T> {
    private final DelegateFactory<T> real = new DelegateFactory<>();

    @Override
    public T get() {
        return real.get();
    }

    // setDelegate
    public static <T> void a(eh.a_2<T> delegateFactory, eh.a_2<T> delegate) {
        Provider<T> provider = delegate::get;
        ((a_2<T>) delegateFactory).real.setDelegatedProvider(provider);
    }
}
