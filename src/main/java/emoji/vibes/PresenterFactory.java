package emoji.vibes;

import android.content.Context;
import app.events.KeyboardViewController;
import app.theme.KeyboardBackgroundStyles;
import app.widgets.ErrorBarSkeletonProvider;

/**
 * Builds a LandscapeVibesSearchView. The EmojiScreenViewHandler and AdapterHolder come from
 * providers, so whether they are shared with other objects depends on how those providers are
 * bound. The factory itself keeps nothing between calls, and each get() returns a new view.
 */
public final class PresenterFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<KeyboardViewController> networkProvider;
    public final javax.inject.Provider<EmojiScreenViewHandler> managerProvider;
    public final javax.inject.Provider<EmojiAdapter.AdapterHolder> adapterProvider;
    public final javax.inject.Provider<ErrorBarSkeletonProvider> dataProvider;
    public final javax.inject.Provider<KeyboardBackgroundStyles> analyticsProvider;

    public PresenterFactory(javax.inject.Provider<Context> contextProvider,
                            javax.inject.Provider<KeyboardViewController> networkProvider,
                            javax.inject.Provider<EmojiScreenViewHandler> managerProvider,
                            javax.inject.Provider<EmojiAdapter.AdapterHolder> adapterProvider,
                            javax.inject.Provider<ErrorBarSkeletonProvider> dataProvider,
                            javax.inject.Provider<KeyboardBackgroundStyles> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.networkProvider = networkProvider;
        this.managerProvider = managerProvider;
        this.adapterProvider = adapterProvider;
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        KeyboardViewController keyboardViewController = networkProvider.get();
        EmojiScreenViewHandler emojiScreenViewHandler = managerProvider.get();
        EmojiAdapter.AdapterHolder adapterHolder = adapterProvider.get();
        ErrorBarSkeletonProvider errorBarSkeletonProvider = dataProvider.get();
        KeyboardBackgroundStyles keyboardBackgroundStyles = analyticsProvider.get();
        return new LandscapeVibesSearchView(context, keyboardViewController, emojiScreenViewHandler, adapterHolder, errorBarSkeletonProvider, keyboardBackgroundStyles);
    }
}
