/*
 * Supplies the Handler returned by the wrapped AppComponent's getHandler(). Each get() asks the
 * component again, and callers cast the Object result.
 */
package app.di3;

import android.os.Handler;
import app.keyboard.ui.AppComponent;
import javax.inject.Provider;
import java.util.Objects;

public final class HandlerProvider implements Provider {
    public final AppComponent component;

    public HandlerProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        Handler result = this.component.getHandler();
        // A null from the component stops here with NullPointerException instead of reaching the
        // injected code.
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
        return result;
    }
}
