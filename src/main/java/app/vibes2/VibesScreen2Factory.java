/*
 * Builds a new VibesScreen2 on each get call, drawing a Context, a KeyboardViewController,
 * AdapterDependencies and a VibesScreen from its four injected providers.
 */
package app.vibes2;

import android.content.Context;

import javax.inject.Provider;
import app.events.KeyboardViewController;

public final class VibesScreen2Factory implements javax.inject.Provider {
    public final Provider<VibesAdapter3.AdapterDependencies> storeProvider;

    public final Provider<Context> contextProvider;

    public final Provider<KeyboardViewController> configProvider;

    public final Provider<VibesScreen> managerProvider;

    public VibesScreen2Factory(Provider<Context> contextProvider, Provider<KeyboardViewController> configProvider, Provider<VibesAdapter3.AdapterDependencies> storeProvider, Provider<VibesScreen> managerProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public Object get() {
        // Arguments are fetched in constructor order, context first, which differs from the field
        // declaration order where storeProvider comes first.
        return new VibesScreen2(contextProvider.get(), configProvider.get(), storeProvider.get(), managerProvider.get());
    }
}
