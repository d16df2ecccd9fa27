/*
 * Supplies the KeyboardViewController returned by the wrapped ControllerHost's
 * getViewController(), not by an AppComponent. Each get() asks the host again; nothing is cached,
 * and callers cast the Object result.
 */
package app.di3;

import app.events.ControllerHost;
import app.events.KeyboardViewController;
import javax.inject.Provider;
import java.util.Objects;

public final class KeyboardViewControllerProvider implements Provider {
    public final ControllerHost component;

    public KeyboardViewControllerProvider(ControllerHost component) {
        this.component = component;
    }

    @Override
    public Object get() {
        KeyboardViewController result = this.component.getViewController();
        // A null from the host stops here with NullPointerException instead of reaching the
        // injected code.
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
        return result;
    }
}
