// Stand-in for dagger.android.AndroidInjector under the shortened name the code uses (implemented
// raw, so not generic here): a = inject. a_3 stands for AndroidInjector.Factory, a = create.
// Both extend the real interfaces, whose methods hand on to the shortened ones.
package uf;

import dagger.android.AndroidInjector;

public interface a_2 extends AndroidInjector<Object> {
    void a(Object instance);

    @Override
    default void inject(Object instance) {
        a(instance);
    }

    interface a_3 extends AndroidInjector.Factory<Object> {
        a_2 a(Object instance);

        @Override
        default AndroidInjector<Object> create(Object instance) {
            return a(instance);
        }
    }
}
