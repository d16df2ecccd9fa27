// Stand-in for dagger.internal.InstanceFactory under the renamed name the generated components use
// (they call its constructor and read NULL_INSTANCE, both private in the real class); hands on to a
// real InstanceFactory.
package scope;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class InstanceProvider<T> implements javax.inject.Provider<T> {
    @SuppressWarnings("rawtypes")
    public static final InstanceProvider NULL_INSTANCE = new InstanceProvider<>(InstanceFactory.createNullable(null), true);

    private final Provider<T> real;

    public InstanceProvider(T instance) {
        this(InstanceFactory.create(instance), true);
    }

    private InstanceProvider(Provider<T> real, boolean wrapped) {
        this.real = real;
    }

    @Override
    public T get() {
        return real.get();
    }
}
