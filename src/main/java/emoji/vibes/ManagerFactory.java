package emoji.vibes;

import android.content.Context;
import android.os.Handler;
import app.events.ImeActions;
import app.events.KeyboardViewController;
import app.keyboard.styles.EventTracker;
import app.keyboard.styles.KeyboardBackgroundStyles;
import app.keyboard.support.PopupController;
import app.keyboard.ui.KeyboardAbcStyle;
import app.widgets.ErrorBarSkeletonProvider;

/**
 * Builds an EmojiScreenViewHandler from ten providers. The order of the values in get() follows
 * the constructor's parameter list. If the constructor's parameters are reordered, this factory
 * must be reordered to match.
 */
public final class ManagerFactory implements inject.Provider {
    public final inject.Provider<Context> contextProvider;
    public final inject.Provider<KeyboardViewController> networkProvider;
    public final inject.Provider<ImeActions> cacheProvider;
    public final inject.Provider<ErrorBarSkeletonProvider> dataProvider;
    public final inject.Provider<KeyboardBackgroundStyles> analyticsProvider;
    public final inject.Provider<Handler> handlerProvider;
    public final inject.Provider<PopupController> serviceProvider;
    public final inject.Provider<EmojiAdapter.AdapterHolder> adapterProvider;
    public final inject.Provider<KeyboardAbcStyle> routeProvider;
    public final inject.Provider<EventTracker> eventProvider;

    public ManagerFactory(inject.Provider<Context> contextProvider,
                         inject.Provider<KeyboardViewController> networkProvider,
                         inject.Provider<ImeActions> cacheProvider,
                         inject.Provider<ErrorBarSkeletonProvider> dataProvider,
                         inject.Provider<KeyboardBackgroundStyles> analyticsProvider,
                         inject.Provider<Handler> handlerProvider,
                         inject.Provider<PopupController> serviceProvider,
                         inject.Provider<EmojiAdapter.AdapterHolder> adapterProvider,
                         inject.Provider<KeyboardAbcStyle> routeProvider,
                         inject.Provider<EventTracker> eventProvider) {
        this.contextProvider = contextProvider;
        this.networkProvider = networkProvider;
        this.cacheProvider = cacheProvider;
        this.dataProvider = dataProvider;
        this.analyticsProvider = analyticsProvider;
        this.handlerProvider = handlerProvider;
        this.serviceProvider = serviceProvider;
        this.adapterProvider = adapterProvider;
        this.routeProvider = routeProvider;
        this.eventProvider = eventProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        KeyboardViewController keyboardViewController = networkProvider.get();
        ImeActions imeActions = cacheProvider.get();
        ErrorBarSkeletonProvider errorBarSkeletonProvider = dataProvider.get();
        KeyboardBackgroundStyles keyboardBackgroundStyles = analyticsProvider.get();
        // The Handler is taken from a provider rather than created here, so the thread it posts to
        // is decided by whoever binds it.
        Handler handler = handlerProvider.get();
        PopupController popupController = serviceProvider.get();
        EmojiAdapter.AdapterHolder adapterHolder = adapterProvider.get();
        KeyboardAbcStyle keyboardAbcStyle = routeProvider.get();
        EventTracker eventTracker = eventProvider.get();
        // No provider is cached, so every call pulls a fresh value from each of the ten providers.
        return new EmojiScreenViewHandler(context, keyboardViewController, imeActions, errorBarSkeletonProvider, keyboardBackgroundStyles, handler, popupController, adapterHolder, keyboardAbcStyle, eventTracker);
    }
}
