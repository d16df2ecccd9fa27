// Stand-in for dagger.android.DispatchingAndroidInjector under the shortened name the code uses;
// hands on to a real DispatchingAndroidInjector built from the same two maps (class keys and
// name keys to providers of injector factories).
package uf;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;

public final class b_2<T> implements AndroidInjector<T> {
    private final DispatchingAndroidInjector<T> real;

    public b_2(Map<Class<?>, ?> factoriesByClass, Map<String, ?> factoriesByName) {
        this.real = DispatchingAndroidInjector_Factory.newInstance(providers(factoriesByClass),
                providers(factoriesByName));
    }

    @Override
    public void inject(T instance) {
        real.inject(instance);
    }

    public boolean maybeInject(T instance) {
        return real.maybeInject(instance);
    }

    // The map values are providers (javax.inject.Provider) of factories; each becomes a javax.inject.Provider.
    private static <K> Map<K, Provider<AndroidInjector.Factory<?>>> providers(Map<K, ?> map) {
        Map<K, Provider<AndroidInjector.Factory<?>>> result = new LinkedHashMap<>();
        for (Map.Entry<K, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Provider) {
                @SuppressWarnings("unchecked")
                Provider<AndroidInjector.Factory<?>> provider = (Provider<AndroidInjector.Factory<?>>) value;
                result.put(entry.getKey(), provider);
            } else {
                javax.inject.Provider<?> provider = (javax.inject.Provider<?>) value;
                result.put(entry.getKey(), () -> (AndroidInjector.Factory<?>) provider.get());
            }
        }
        return result;
    }
}
