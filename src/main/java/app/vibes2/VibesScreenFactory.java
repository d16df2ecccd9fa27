/*
 * Builds a new VibesScreen on each get call from nine injected providers, one for each constructor
 * argument. It keeps the providers rather than their values, so every get call asks each provider
 * again. Whether the resulting objects are shared depends on how those providers are scoped.
 * Nothing is created until get runs.
 */
package app.vibes2;

import android.content.Context;
import android.os.Handler;

import javax.inject.Provider;
import app.theme.KeyboardBackgroundStyles;
import app.events.ImeActions;
import app.events.KeyboardViewController;
import app.widgets.ErrorBarSkeletonProvider;
import app.keyboard.support.PopupController;
import app.keyboard.ui.KeyboardAbcStyle;

public final class VibesScreenFactory implements javax.inject.Provider {
    public final Provider<PopupController> searchProvider;

    public final Provider<ImeActions> sessionProvider;

    public final Provider<Context> contextProvider;

    public final Provider<Handler> handlerProvider;

    public final Provider<KeyboardAbcStyle> analyticsProvider;

    public final Provider<KeyboardBackgroundStyles> settingsProvider;

    public final Provider<KeyboardViewController> configProvider;

    public final Provider<PlaceholderAdapter.StylesHolder> listProvider;

    public final Provider<ErrorBarSkeletonProvider> packSourceProvider;

    /**
     * Parameters arrive in the order VibesScreen's constructor takes them, which is not the order
     * the fields are declared in; when editing, match arguments by name, not position, to keep the
     * wiring right.
     */
    public VibesScreenFactory(Provider<Context> contextProvider, Provider<KeyboardViewController> configProvider, Provider<ImeActions> sessionProvider, Provider<ErrorBarSkeletonProvider> packSourceProvider, Provider<KeyboardBackgroundStyles> settingsProvider, Provider<Handler> handlerProvider, Provider<PopupController> searchProvider, Provider<KeyboardAbcStyle> analyticsProvider, Provider<PlaceholderAdapter.StylesHolder> listProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.packSourceProvider = packSourceProvider;
        this.settingsProvider = settingsProvider;
        this.handlerProvider = handlerProvider;
        this.searchProvider = searchProvider;
        this.analyticsProvider = analyticsProvider;
        this.listProvider = listProvider;
    }

    @Override
    public Object get() {
        // Each provider is called once per get, left to right in argument order.
        return new VibesScreen(contextProvider.get(), configProvider.get(), sessionProvider.get(), packSourceProvider.get(), settingsProvider.get(), handlerProvider.get(), searchProvider.get(), analyticsProvider.get(), listProvider.get());
    }
}
