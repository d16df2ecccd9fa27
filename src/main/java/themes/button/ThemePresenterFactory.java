package themes.button;

import app.analytics2.AnalyticsTracker;
import app.connectivity.ConnectivityState;
import app.errors.ErrorReporter;
import app.events.KeyboardViewController;
import app.events.LifecycleRegistry;
import app.keyboard.support.DualSource;
import app.listeners.CallbackProvider;

import javax.inject.Provider;

import keyboard.theme.ThemesRepository;

/**
 * Field names do not match their types; go by the generic type of each provider.
 */
public final class ThemePresenterFactory implements Provider {
    public final Provider<ThemesScreen> themeProvider;
    public final Provider<ThemesRepository> themeFileProvider;
    public final Provider<DualSource> themeSettingsProvider;
    public final Provider<ErrorReporter> repositoryProvider;
    public final Provider<ConnectivityState> preferencesProvider;
    public final Provider<CallbackProvider> syncProvider;
    public final Provider<LifecycleRegistry> connectivityProvider;
    public final Provider<KeyboardViewController> resourceProvider;
    public final Provider<ThemesView> analyticsProvider;

    public ThemePresenterFactory(Provider<ThemesScreen> themeProvider, Provider<ThemesRepository> themeFileProvider, Provider<DualSource> themeSettingsProvider, Provider<ErrorReporter> repositoryProvider, Provider<ConnectivityState> preferencesProvider, Provider<CallbackProvider> syncProvider, Provider<LifecycleRegistry> connectivityProvider, Provider<KeyboardViewController> resourceProvider, Provider<ThemesView> analyticsProvider, Provider<AnalyticsTracker> schedulerProvider) {
        this.themeProvider = themeProvider;
        this.themeFileProvider = themeFileProvider;
        this.themeSettingsProvider = themeSettingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.syncProvider = syncProvider;
        this.connectivityProvider = connectivityProvider;
        this.resourceProvider = resourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public final Provider<AnalyticsTracker> schedulerProvider;

    @Override
    public Object get() {
        // The screen is handed over as a provider, not as an instance.
        Provider<ThemesScreen> screenProvider = this.themeProvider;
        return new ThemesButtonPresenter(screenProvider, this.themeFileProvider.get(), (DualSource) this.themeSettingsProvider.get(), this.repositoryProvider.get(), this.preferencesProvider.get(), this.syncProvider.get(), (LifecycleRegistry) this.connectivityProvider.get(), this.resourceProvider.get(), this.analyticsProvider.get(), this.schedulerProvider.get());
    }
}
