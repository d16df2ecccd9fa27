// Stand-in for dagger.internal.InstanceFactory under the renamed name the generated components use
// (they call its constructor, which is private in the real class); hands on to a real InstanceFactory.
package providers;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class InstanceProvider<T> implements javax.inject.Provider<T> {
    private final Provider<T> real;

    public InstanceProvider(T instance) {
        this.real = InstanceFactory.create(instance);
    }

    @Override
    public T get() {
        return real.get();
    }
}
