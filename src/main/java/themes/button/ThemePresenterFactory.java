/*
 * Builds ThemesButtonPresenter from ten providers, and create() wires a complete themes button for
 * one keyboard host from the app component and the host. get() resolves nine of the providers and
 * passes the screen provider through unresolved. create() builds the view, picker and list store,
 * passes them in as lambdas, and wraps the resulting presenter in a BaseController that places it
 * in the host's header.
 */
package themes.button;

import android.os.Handler;
import android.os.Looper;

import app.analytics2.AnalyticsTracker;
import app.errors.ErrorMessageCreator;
import app.events.BaseController;
import app.events.ControllerHost;
import app.events.ViewPresenter;
import app.keyboard.support.ToastPresenter;
import app.keyboard.ui.AppComponent;
import app.theme.KeyboardBackgroundStyles;
import app.themepicker.ThemePickerPresenterImpl;
import app.themepicker.ThemePickerViewImpl;
import app.themes.ClientFactory;
import app.connectivity.ConnectivityState;
import app.errors.ErrorReporter;
import app.events.KeyboardViewController;
import app.events.LifecycleRegistry;
import app.keyboard.support.DualSource;
import app.listeners.CallbackProvider;

import javax.inject.Provider;

import keyboard.theme.ThemesRepository;

public final class ThemePresenterFactory implements Provider {
    /**
     * Each field's generic type, not its name, shows what it provides; get() passes the fields in
     * declaration order.
     */
    public final Provider<ThemesScreen> themeProvider;
    public final Provider<ThemesRepository> themeFileProvider;
    public final Provider<DualSource> themeSettingsProvider;
    public final Provider<ErrorReporter> repositoryProvider;
    public final Provider<ConnectivityState> preferencesProvider;
    public final Provider<CallbackProvider> syncProvider;
    public final Provider<LifecycleRegistry> connectivityProvider;
    public final Provider<KeyboardViewController> resourceProvider;
    public final Provider<ThemesView> analyticsProvider;

    /**
     * Argument order must match the presenter's constructor, because get() forwards them by
     * position.
     */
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
        // Each call resolves the nine other providers once and returns a new presenter.
        return new ThemesButtonPresenter(screenProvider, this.themeFileProvider.get(), (DualSource) this.themeSettingsProvider.get(), this.repositoryProvider.get(), this.preferencesProvider.get(), this.syncProvider.get(), (LifecycleRegistry) this.connectivityProvider.get(), this.resourceProvider.get(), this.analyticsProvider.get(), this.schedulerProvider.get());
    }

    /**
     * Builds the toolbar's themes button for one keyboard from its host and the app graph: a tap
     * while the panel is closed opens the themes panel (ThemesButtonPresenter over ThemesButtonView,
     * with the theme picker) through the host's ViewPresenter; while it is open, update() only
     * redraws the button.
     */
    public static BaseController create(ControllerHost host) {
        // create() needs this static component to be set first; otherwise the getRepository call
        // below throws a NullPointerException.
        AppComponent app = AppComponent.ComponentHolder.privateInstance;
        // One ClientFactory is shared by the picker and the button view, so both use the same
        // background styles.
        ClientFactory styles = new ClientFactory(app.getRepository(), new KeyboardBackgroundStyles(app.getRepository()));
        ThemePickerViewImpl picker = new ThemePickerViewImpl(app.getContext(), host.getViewController(), host.getLifecycle(),
                new ThemePickerPresenterImpl(app.getKeyboardPreferences(), app.getRepository(), app.getExperiments()), styles);
        ThemesButtonView view = new ThemesButtonView(app.getContext(), host.getViewController(), app.getKeyboardPreferences(), host.getLifecycle(), picker, styles);
        // The lambda below returns this same store on every call, so the presenter's model is the
        // one created here.
        ThemesView model = new ThemeListStore();
        // The lambdas follow the constructor order. The ErrorReporter posts its toasts through a
        // Handler on the main looper.
        ThemesButtonPresenter presenter = (ThemesButtonPresenter) new ThemePresenterFactory(() -> view, app::getRepository, app::getSdkAnalytics,
                () -> new ErrorReporter(new ToastPresenter(app.getContext(), new Handler(Looper.getMainLooper())), new ErrorMessageCreator(app.getContext())),
                app::getAnalytics, app::getConfig, host::getLifecycle, host::getViewController, () -> model, app::getExperiments).get();
        ViewPresenter header = host.getHeaderController();
        BaseController button = new BaseController() {
            @Override
            public void update() {
                // The presenter is compared by identity, so it is set only when another view, or
                // none, occupies the header; an update while it is shown calls cancelActions
                // instead.
                if (header.getView() != presenter) header.setView(presenter); else cancelActions();
            }
        };
        button.setTitle("themes");
        // The button is handed to the presenter before it is returned, so the presenter has it
        // from the start.
        presenter.showError(button);
        return button;
    }
}
