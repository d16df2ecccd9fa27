/*
 * Creates a new VibesAdapter.VibeAdapterParams on each get call, asking the PulseAnimatorFactory
 * provider first and the ErrorBarSkeletonProvider provider second, which matches the argument
 * order of the constructor it calls.
 */
package app.vibes2;

import javax.inject.Provider;
import app.widgets.ErrorBarSkeletonProvider;
import app.widgets.PulseAnimatorFactory;

public final class VibeAdapterParamsFactory implements javax.inject.Provider {
    public final Provider<PulseAnimatorFactory> sourceProvider;

    public final Provider<ErrorBarSkeletonProvider> packSourceProvider;

    public VibeAdapterParamsFactory(Provider<PulseAnimatorFactory> sourceProvider, Provider<ErrorBarSkeletonProvider> packSourceProvider) {
        this.sourceProvider = sourceProvider;
        this.packSourceProvider = packSourceProvider;
    }

    @Override
    public Object get() {
        return new VibesAdapter.VibeAdapterParams(sourceProvider.get(), packSourceProvider.get());
    }
}
