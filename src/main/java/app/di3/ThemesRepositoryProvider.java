/*
 * Supplies the ThemesRepository returned by the wrapped AppComponent's getRepository(). Each get()
 * asks the component again; nothing is cached, and callers cast the Object result.
 */
package app.di3;

import app.keyboard.ui.AppComponent;
import javax.inject.Provider;
import java.util.Objects;
import keyboard.theme.ThemesRepository;

public final class ThemesRepositoryProvider implements Provider {
    public final AppComponent component;

    public ThemesRepositoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        ThemesRepository result = this.component.getRepository();
        // A null from the component stops here with NullPointerException instead of reaching the
        // injected code.
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
        return result;
    }
}
