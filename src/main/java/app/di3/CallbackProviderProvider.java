/*
 * Supplies the CallbackProvider returned by the wrapped AppComponent's getConfig(). Each get()
 * asks the component again; nothing is cached, and callers cast the Object result.
 */
package app.di3;

import app.keyboard.ui.AppComponent;
import app.listeners.CallbackProvider;
import javax.inject.Provider;
import java.util.Objects;

public final class CallbackProviderProvider implements Provider {
    public final AppComponent component;

    public CallbackProviderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        CallbackProvider result = this.component.getConfig();
        // A null from the component stops here with NullPointerException instead of reaching the
        // injected code.
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
        return result;
    }
}
