/*
 * Builds the landscape emoji search view for dependency injection. It stores six providers. On
 * get(), it reads each one once and passes the results straight to LandscapeVibesSearchView.
 */
package emoji.vibes;

import android.content.Context;
import app.events.KeyboardViewController;
import app.theme.KeyboardBackgroundStyles;
import app.widgets.ErrorBarSkeletonProvider;

/**
 * Builds a LandscapeVibesSearchView. The EmojiKeyboardView and EmojiAdapterFactory come from
 * providers, so whether they are shared with other objects depends on how those providers are
 * bound. The factory itself keeps nothing between calls, and each get() returns a new view.
 */
public final class LandscapeVibesSearchViewFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<KeyboardViewController> networkProvider;
    /**
     * EmojiKeyboardView's presenter is lateinit, so a view from this provider needs its presenter
     * set before its views are set up or its adapter is first read.
     */
    public final javax.inject.Provider<EmojiKeyboardView> managerProvider;
    /**
     * EmojiAdapterFactory only carries the PulseAnimatorFactory that each EmojiAdapter uses for
     * its per-holder animators.
     */
    public final javax.inject.Provider<EmojiAdapter.EmojiAdapterFactory> adapterProvider;
    public final javax.inject.Provider<ErrorBarSkeletonProvider> dataProvider;
    /**
     * Supplies the KeyboardBackgroundStyles, the last argument to the view.
     */
    public final javax.inject.Provider<KeyboardBackgroundStyles> analyticsProvider;

    /**
     * Stores the providers only, and nothing is resolved until get().
     */
    public LandscapeVibesSearchViewFactory(javax.inject.Provider<Context> contextProvider,
                            javax.inject.Provider<KeyboardViewController> networkProvider,
                            javax.inject.Provider<EmojiKeyboardView> managerProvider,
                            javax.inject.Provider<EmojiAdapter.EmojiAdapterFactory> adapterProvider,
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
        // The reads happen in constructor parameter order, so providers with side effects run in
        // that order on every call.
        Context context = contextProvider.get();
        KeyboardViewController keyboardViewController = networkProvider.get();
        EmojiKeyboardView emojiScreenViewHandler = managerProvider.get();
        EmojiAdapter.EmojiAdapterFactory adapterHolder = adapterProvider.get();
        ErrorBarSkeletonProvider errorBarSkeletonProvider = dataProvider.get();
        KeyboardBackgroundStyles keyboardBackgroundStyles = analyticsProvider.get();
        return new LandscapeVibesSearchView(context, keyboardViewController, emojiScreenViewHandler, adapterHolder, errorBarSkeletonProvider, keyboardBackgroundStyles);
    }
}
