/*
 * One Provider class serves two bindings, chosen by which constructor built it. Built from a
 * ModuleInstance (id 0), get returns the ThemesRepository held by ComponentRegistry. Built from an
 * ApplicationContextHolder (id 1), get returns a fresh ResultHolder on each call. The module field
 * holds whichever argument was passed, and get casts it back according to id.
 */
package app.di;

import subjects.ResultHolder;
import javax.inject.Provider;
import keyboard.theme.ComponentRegistry;
import keyboard.theme.ThemesRepository;
import modules.ModuleInstance;
import appcontext.ApplicationContextHolder;

import java.util.Objects;

public final class ModuleProvider
implements Provider {
    public final int id;
    public final Object module;

    public ModuleProvider(ApplicationContextHolder applicationContextHolder) {
        this.id = 1;
        this.module = applicationContextHolder;
    }

    public static ThemesRepository provideSettings(ModuleInstance moduleInstance) {
        Objects.requireNonNull(moduleInstance);
        ThemesRepository themesRepository = ComponentRegistry.getThemesRepository();
        // A null repository fails here with a NullPointerException, so it never reaches the
        // consumer.
        Objects.requireNonNull(themesRepository, "Cannot return null from a non-@Nullable @Provides method");
        return themesRepository;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 0:
                return ModuleProvider.provideSettings((ModuleInstance)this.module);
            default: {
                Objects.requireNonNull((ApplicationContextHolder)this.module);
                return new ResultHolder<>();
            }
        }
    }

    public ModuleProvider(ModuleInstance moduleInstance) {
        this.id = 0;
        this.module = moduleInstance;
    }
}
