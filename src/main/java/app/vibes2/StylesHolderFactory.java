/*
 * Builds a new PlaceholderAdapter.StylesHolder on every get call from the ErrorBarSkeletonProvider
 * its injected provider returns, and keeps no state besides that provider.
 */
package app.vibes2;

import javax.inject.Provider;
import app.widgets.ErrorBarSkeletonProvider;

public final class StylesHolderFactory implements javax.inject.Provider {
    public final Provider<ErrorBarSkeletonProvider> packSourceProvider;

    public StylesHolderFactory(Provider<ErrorBarSkeletonProvider> packSourceProvider) {
        this.packSourceProvider = packSourceProvider;
    }

    @Override
    public Object get() {
        return new PlaceholderAdapter.StylesHolder(packSourceProvider.get());
    }
}
