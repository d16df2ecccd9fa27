// Stand-in for dagger.internal.InstanceFactory under the shortened name the code uses; hands on
// to a real InstanceFactory.
package vf;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class c_2<T> implements Provider<T>, dagger.Lazy<T> {
    private final Factory<T> real;

    public c_2(T instance) {
        this.real = InstanceFactory.create(instance);
    }

    @Override
    public T get() {
        return real.get();
    }
}
