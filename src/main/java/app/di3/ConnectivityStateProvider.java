/*
 * Supplies the ConnectivityState returned by the wrapped AppComponent's getAnalytics(). Each get()
 * asks the component again; nothing is cached, and callers cast the Object result.
 */
package app.di3;

import app.connectivity.ConnectivityState;
import app.keyboard.ui.AppComponent;
import javax.inject.Provider;
import java.util.Objects;

public final class ConnectivityStateProvider implements Provider {
    public final AppComponent component;

    public ConnectivityStateProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        ConnectivityState result = this.component.getAnalytics();
        // A null from the component stops here with NullPointerException instead of reaching the
        // injected code.
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
        return result;
    }
}
