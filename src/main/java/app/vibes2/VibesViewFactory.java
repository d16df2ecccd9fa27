/*
 * Creates a new VibesView on each get call, taking a controller, a VibesScreen, a Context, an
 * ErrorBarSkeletonProvider, background styles and VibeAdapterParams from six injected providers.
 */
package app.vibes2;

import android.content.Context;

import javax.inject.Provider;
import app.theme.KeyboardBackgroundStyles;
import app.events.KeyboardViewController;
import app.widgets.ErrorBarSkeletonProvider;

public final class VibesViewFactory implements javax.inject.Provider {
    public final Provider<KeyboardViewController> configProvider;

    public final Provider<VibesScreen> managerProvider;

    public final Provider<Context> contextProvider;

    /**
     * Supplies the VibeAdapterParams passed as the final VibesView argument.
     */
    public final Provider<VibesAdapter.VibeAdapterParams> storeProvider;

    public final Provider<ErrorBarSkeletonProvider> packSourceProvider;

    public final Provider<KeyboardBackgroundStyles> settingsProvider;

    public VibesViewFactory(Provider<KeyboardViewController> configProvider, Provider<VibesScreen> managerProvider, Provider<Context> contextProvider, Provider<ErrorBarSkeletonProvider> packSourceProvider, Provider<KeyboardBackgroundStyles> settingsProvider, Provider<VibesAdapter.VibeAdapterParams> storeProvider) {
        this.configProvider = configProvider;
        this.managerProvider = managerProvider;
        this.contextProvider = contextProvider;
        this.packSourceProvider = packSourceProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        // Providers are read left to right, so the KeyboardViewController is obtained before the
        // VibesScreen and the VibeAdapterParams last; each get call makes a separate request to
        // every provider.
        return new VibesView(configProvider.get(), managerProvider.get(), contextProvider.get(), packSourceProvider.get(), settingsProvider.get(), storeProvider.get());
    }
}
