/*
 * Supplies a new EmojiKeyboardView on each get() call. The constructor only stores the ten
 * providers and resolves none of them. Each get() pulls one value from every provider and passes
 * all ten straight into the view's constructor. Whether two views share any of those values
 * depends on how each provider is scoped, which this class neither sets nor checks.
 */
package emoji.vibes;

import android.content.Context;
import android.os.Handler;
import app.events.ImeActions;
import app.events.KeyboardViewController;
import app.theme.EventTracker;
import app.theme.KeyboardBackgroundStyles;
import app.keyboard.support.PopupController;
import app.keyboard.ui.KeyboardAbcStyle;
import app.widgets.ErrorBarSkeletonProvider;

/**
 * Builds an EmojiKeyboardView from ten providers. The order of the values in get() follows
 * the constructor's parameter list. If the constructor's parameters are reordered, this factory
 * must be reordered to match.
 */
public final class EmojiKeyboardViewFactory implements javax.inject.Provider {
    /**
     * Field names do not describe what they hold (networkProvider holds KeyboardViewController
     * providers, for example), so go by each generic type when wiring.
     */
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<KeyboardViewController> networkProvider;
    public final javax.inject.Provider<ImeActions> cacheProvider;
    public final javax.inject.Provider<ErrorBarSkeletonProvider> dataProvider;
    public final javax.inject.Provider<KeyboardBackgroundStyles> analyticsProvider;
    public final javax.inject.Provider<Handler> handlerProvider;
    public final javax.inject.Provider<PopupController> serviceProvider;
    public final javax.inject.Provider<EmojiAdapter.EmojiAdapterFactory> adapterProvider;
    public final javax.inject.Provider<KeyboardAbcStyle> routeProvider;
    public final javax.inject.Provider<EventTracker> eventProvider;

    /**
     * Argument order here is independent of get(); only the field each parameter lands in matters.
     */
    public EmojiKeyboardViewFactory(javax.inject.Provider<Context> contextProvider,
                         javax.inject.Provider<KeyboardViewController> networkProvider,
                         javax.inject.Provider<ImeActions> cacheProvider,
                         javax.inject.Provider<ErrorBarSkeletonProvider> dataProvider,
                         javax.inject.Provider<KeyboardBackgroundStyles> analyticsProvider,
                         javax.inject.Provider<Handler> handlerProvider,
                         javax.inject.Provider<PopupController> serviceProvider,
                         javax.inject.Provider<EmojiAdapter.EmojiAdapterFactory> adapterProvider,
                         javax.inject.Provider<KeyboardAbcStyle> routeProvider,
                         javax.inject.Provider<EventTracker> eventProvider) {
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
        // Values are fetched in field order, one get() per provider per call, so a provider that
        // builds new objects yields a fresh one for every view.
        Context context = contextProvider.get();
        KeyboardViewController keyboardViewController = networkProvider.get();
        ImeActions imeActions = cacheProvider.get();
        ErrorBarSkeletonProvider errorBarSkeletonProvider = dataProvider.get();
        KeyboardBackgroundStyles keyboardBackgroundStyles = analyticsProvider.get();
        Handler handler = handlerProvider.get();
        PopupController popupController = serviceProvider.get();
        EmojiAdapter.EmojiAdapterFactory adapterHolder = adapterProvider.get();
        KeyboardAbcStyle keyboardAbcStyle = routeProvider.get();
        EventTracker eventTracker = eventProvider.get();
        // All ten argument types differ, so reordering the view constructor's parameters makes
        // this call fail to compile rather than silently pass a value into the wrong slot.
        return new EmojiKeyboardView(context, keyboardViewController, imeActions, errorBarSkeletonProvider, keyboardBackgroundStyles, handler, popupController, adapterHolder, keyboardAbcStyle, eventTracker);
    }
}
