// Stand-in for dagger.internal.InstanceFactory under the shortened name the code uses; hands on
// to a real InstanceFactory.
package vf;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class c_2<T> implements eh.a_2<T>, Provider<T>, tf.a_2<T> {
    private final Factory<T> real;

    public c_2(T instance) {
        this.real = InstanceFactory.create(instance);
    }

    @Override
    public T get() {
        return real.get();
    }
}
