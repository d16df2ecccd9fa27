/*
 * Supplies the Context returned by the wrapped AppComponent's getContext(). Each get() asks the
 * component again, and callers cast the Object result.
 */
package app.di3;

import android.content.Context;
import app.keyboard.ui.AppComponent;
import javax.inject.Provider;
import java.util.Objects;

public final class ContextProvider implements Provider {
    public final AppComponent component;

    public ContextProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        Context result = this.component.getContext();
        // A null from the component stops here with NullPointerException instead of reaching the
        // injected code.
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
        return result;
    }
}
