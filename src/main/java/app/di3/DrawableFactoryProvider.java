/*
 * Supplies the DrawableFactory returned by the wrapped AppComponent's getKeyboardPreferences().
 * Each get() asks the component again; nothing is cached, and callers cast the Object result.
 */
package app.di3;

import app.keyboard.ui.AppComponent;
import javax.inject.Provider;
import java.util.Objects;
import keyboard.theme.DrawableFactory;

public final class DrawableFactoryProvider implements Provider {
    public final AppComponent component;

    public DrawableFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        DrawableFactory result = this.component.getKeyboardPreferences();
        // A null from the component stops here with NullPointerException instead of reaching the
        // injected code.
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
        return result;
    }
}
