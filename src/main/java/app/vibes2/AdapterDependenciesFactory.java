/*
 * Builds a fresh VibesAdapter3.AdapterDependencies each time get is called, taking one value from
 * each of its two injected providers in a fixed order: the PulseAnimatorFactory first, then the
 * ErrorBarSkeletonProvider.
 */
package app.vibes2;

import javax.inject.Provider;
import app.widgets.ErrorBarSkeletonProvider;
import app.widgets.PulseAnimatorFactory;

public final class AdapterDependenciesFactory implements javax.inject.Provider {
    public final Provider<PulseAnimatorFactory> sourceProvider;

    public final Provider<ErrorBarSkeletonProvider> storeProvider;

    public AdapterDependenciesFactory(Provider<PulseAnimatorFactory> sourceProvider, Provider<ErrorBarSkeletonProvider> storeProvider) {
        this.sourceProvider = sourceProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        return new VibesAdapter3.AdapterDependencies(sourceProvider.get(), storeProvider.get());
    }
}
