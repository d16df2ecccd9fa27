/*
 * Supplies the DualSource returned by the wrapped AppComponent's getSdkAnalytics(). Each get()
 * asks the component again; nothing is cached, and callers cast the Object result.
 */
package app.di3;

import app.keyboard.support.DualSource;
import app.keyboard.ui.AppComponent;
import javax.inject.Provider;
import java.util.Objects;

public final class DualSourceProvider implements Provider {
    public final AppComponent component;

    public DualSourceProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        DualSource result = this.component.getSdkAnalytics();
        // A null from the component stops here with NullPointerException instead of reaching the
        // injected code.
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
        return result;
    }
}
