package emoji.vibes;

import android.content.Context;
import app.events.KeyboardViewController;
import app.keyboard.styles.KeyboardBackgroundStyles;
import app.widgets.ErrorBarSkeletonProvider;

/**
 * Builds a LandscapeVibesSearchView. The EmojiScreenViewHandler and AdapterHolder come from
 * providers, so whether they are shared with other objects depends on how those providers are
 * bound. The factory itself keeps nothing between calls, and each get() returns a new view.
 */
public final class PresenterFactory implements inject.Provider {
    public final inject.Provider<Context> contextProvider;
    public final inject.Provider<KeyboardViewController> networkProvider;
    public final inject.Provider<EmojiScreenViewHandler> managerProvider;
    public final inject.Provider<EmojiAdapter.AdapterHolder> adapterProvider;
    public final inject.Provider<ErrorBarSkeletonProvider> dataProvider;
    public final inject.Provider<KeyboardBackgroundStyles> analyticsProvider;

    public PresenterFactory(inject.Provider<Context> contextProvider,
                            inject.Provider<KeyboardViewController> networkProvider,
                            inject.Provider<EmojiScreenViewHandler> managerProvider,
                            inject.Provider<EmojiAdapter.AdapterHolder> adapterProvider,
                            inject.Provider<ErrorBarSkeletonProvider> dataProvider,
                            inject.Provider<KeyboardBackgroundStyles> analyticsProvider) {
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
