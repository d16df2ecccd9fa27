/*
 * Adapts five dependency providers into a raw Provider of search bar controllers. Construction
 * only stores the providers, and all the work happens in get(), which assembles a
 * SearchBarController from whatever they return at that call.
 */
package search;

import android.content.Context;

import javax.inject.Provider;

import app.events.ImeActions;
import app.events.KeyboardViewController;
import app.events.ViewPresenter;
import app.keyboard.support.SdkBridge;
import app.search.SearchBarController;

/**
 * Builds the keyboard's SDK search bar plugin (kind 1, the only one); every get() builds a new
 * controller and reads each provider at that moment.
 */
public final class SearchControllerProvider implements Provider {
    public final Provider<SdkBridge> sdkProvider;
    public final Provider<ImeActions> imeActionsProvider;
    public final Provider<ViewPresenter> presenterProvider;
    public final Provider<Context> contextProvider;
    public final Provider<KeyboardViewController> keyboardProvider;
    public final int kind;

    public SearchControllerProvider(Provider<SdkBridge> sdkProvider, Provider<ImeActions> imeActionsProvider,
            Provider<ViewPresenter> presenterProvider, Provider<Context> contextProvider,
            Provider<KeyboardViewController> keyboardProvider, int kind) {
        this.sdkProvider = sdkProvider;
        this.imeActionsProvider = imeActionsProvider;
        this.presenterProvider = presenterProvider;
        this.contextProvider = contextProvider;
        this.keyboardProvider = keyboardProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The call passes the bridge, IME actions and keyboard view controller first, then
        // context, then presenter, which differs from the fields' order, so reordering fields must
        // not change it; a provider that throws makes get() throw.
        return new SearchBarController(sdkProvider.get(), imeActionsProvider.get(), keyboardProvider.get(),
                contextProvider.get(), presenterProvider.get());
    }
}
