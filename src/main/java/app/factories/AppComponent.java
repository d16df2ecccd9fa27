/*
 * Wires the object graph by hand in three levels: AppComponent builds application-wide providers
 * once. Each MainAppActivity injection creates a MainAppActivityComponent with per-activity
 * providers and one injector-factory provider per fragment or dialog type, and each fragment seed
 * gets a new injector from its factory. Every factory's a method casts the seed, rejects null and
 * returns an injector that holds the parent components. The injector's a method then assigns the
 * target's fields from providers it reads at that moment. Both components call initialize inside
 * their constructors, and the wallpaper, wallpapers and themes-settings injectors also build
 * providers of their own in their constructors.
 */
package app.factories;

import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.calsara.keyboard.features.mainApp.core.MainTab;
import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient;
import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClientFactory;
import com.calsara.keyboard.features.mainApp.home.HomeContract;
import com.calsara.keyboard.features.mainApp.home.HomePresenter;
import com.calsara.keyboard.features.mainApp.stickers.mainPacks.StickerPacksContract;
import com.calsara.keyboard.features.mainApp.stickers.mainPacks.StickerPacksListPresenter;
import com.calsara.keyboard.features.mainApp.stickers.pack.StickerPackContract;
import com.calsara.keyboard.features.mainApp.stickers.pack.StickerPackPresenter;
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperContract;
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperPresenter;
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersContract;
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersPresenter;
import com.qualeren.keyboard.framework.settings.internal.themes.ThemesSettingsFragment;

import common.AppFragment;
import common.StickerEvents;
import common.StickerEventsProvider;
import app.connectivity.ConnectivityMonitor;
import app.connectivity.ConnectivityState;
import app.activation.ContextProvider;
import app.errors.ErrorMessageCreator;
import app.errors.ErrorReporter;
import app.home.feed.BannerAdapter;
import app.home.feed.NewsAdapter;
import app.home.feed.ShopAdapter;
import app.home.HomeRepositoryImpl;
import app.home.ProviderFactory;
import app.providers.HomeFragment;
import app.providers.HomeNavItem;
import app.providers.HomeScreenConfig;
import app.providers.HomeViewStateProvider;
import app.providers.PresenterFactory;
import navigation.HomeNavigator;
import coroutines.Navigator;
import news.NewsSource;
import news.NewsProvider;
import news.NewsSourceFactory;
import app.di2.DefaultPacksStore;
import app.errors.FullScreenErrorPresenter;
import app.di.providers.AnalyticsProvider;
import app.di.providers.CacheProvider;
import app.di.providers.ClockProvider;
import app.di.providers.ComponentProvider;
import app.di.providers.DeviceInfoProvider;
import app.di.providers.EnvironmentProvider;
import app.di.providers.HandlerProvider;
import app.di.providers.HostProvider;
import app.di.providers.LoggerProvider;
import app.di.providers.RepositoryProvider;
import app.di.providers.SearchEngineProvider;
import app.di.providers.SettingsProvider;
import app.di.providers.StoreProvider;
import navigation.Screen;
import app.selection.Configuration2;
import selection.NewsApiClientProvider;
import app.provider.ServiceFactory;
import app.tabs.NavigationItem;
import app.stickers.StickerButtonStates;
import app.stickers.StickerPackFragment;
import stickers.packs.StickerPacksFragment;
import stickers.StickersNavItem;
import app.keyboard.support.DualSource;
import app.keyboard.support.RelativeDateFormatter;
import app.keyboard.support.SdkBridge;
import app.keyboard.support.LinkLauncher;
import app.keyboard.support.ToastPresenter;
import emoji.vibes.SwitchingFactory;
import mivilor.ui.ThemePickerDialog;
import mivilor.ui.ThemePickerPresenter;
import themes.ThemeFragment;
import themes.ThemeNavItem;
import themes.ThemePresenterFactory;
import app.download.ThemePresenterImpl;
import app.download.ThemeViewModelFactory;
import app.download.ThemesObserver;
import app.vibes.VibesRepository;
import screens.WallpaperFragment;
import app.wallpapers.WallpapersFragment;
import wallpapers.WallpapersPresenterFactory;
import ui.WallpaperSetDialog;
import ui.WallpaperSetPresenter;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * Application-level scope. Several provider fields are named after something other than the type
 * they yield, so check the declared type before reusing a field: themeProvider, for example,
 * yields ConnectivityState, and analyticsProvider yields StickerButtonStates.
 */
public final class AppComponent {

  /**
   * Self-reference that initialize hands to ActivityInjectorProvider; field initializers run
   * before the constructor body, so it is already set when initialize runs.
   */
  public final AppComponent component = this;
  public final CalsaraApplication application;
  /**
   * Its get yields a new ActivityInjectorFactory on every call; both factory maps register it
   * under MainAppActivity.class.
   */
  public javax.inject.Provider<Object> activityInjectorFactory;
  /**
   * Later providers capture this field's value when they are constructed, so it has to be assigned
   * before them.
   */
  public javax.inject.Provider<CalsaraApplication> applicationProvider;
  public javax.inject.Provider<Handler> handler;
  public javax.inject.Provider<DualSource> preferencesProvider;
  /**
   * Read by the home presenter factory, the wallpaper presenter factory and the single sticker
   * pack presenter factory.
   */
  public javax.inject.Provider<ConnectivityState> themeProvider;
  /**
   * Kept without a vf.b_2 wrapper; newsApiClient wraps this same factory instance and feeds the
   * per-activity NewsSourceFactory behind the home repository.
   */
  public javax.inject.Provider<NewsApiClient.ClientFactory> newsApiClientFactory;
  public javax.inject.Provider<NewsApiClient> newsApiClient;
  /**
   * Yields SdkBridge; every activity component passes it to its home repository factory.
   */
  public javax.inject.Provider<SdkBridge> newsRepository;
  /**
   * Yields VibesRepository; ThemeFragmentInjector calls get on it directly, while the wallpapers,
   * home and both sticker presenter factories take the provider itself.
   */
  public javax.inject.Provider<VibesRepository> settingsProvider;
  /**
   * Yields StickerEvents for both sticker presenter factories.
   */
  public javax.inject.Provider<StickerEvents> databaseProvider;
  /**
   * Yields StickerButtonStates; StickerPackFragmentInjector stores a value from it in
   * buttonStates, and stickerPackPresenter takes the provider.
   */
  public javax.inject.Provider<StickerButtonStates> analyticsProvider;

  /**
   * The second parameter is never read. initialize runs before the constructor returns, so every
   * provider field is set before the component can be handed out.
   */
  public AppComponent(CalsaraApplication application, ActivityInjectorProvider unused) {
    this.application = application;
    initialize();
  }

  /**
   * Builds the application providers in dependency order: applicationProvider must come before
   * ContextProvider and NewsProvider, which capture it, and clientFactory before
   * NewsApiClientProvider, which wraps it.
   */
  private void initialize() {
    this.activityInjectorFactory = new ActivityInjectorProvider(component);
    // A null application throws NullPointerException with this message. The field has already been
    // assigned by then, but the constructor fails and the component is never returned.
    Objects.requireNonNull(application, "instance cannot be null");
    this.applicationProvider = new vf.c_2<>(application);
    // singleton factories are wrapped in a caching provider unless they already are one
    javax.inject.Provider handlerFactory = HandlerProvider.SingletonHolder.instance;
    Object uninitialized = vf.b_2.c;
    this.handler = !(handlerFactory instanceof vf.b_2) ? new vf.b_2<>(handlerFactory) : handlerFactory;
    javax.inject.Provider preferencesFactory = SearchEngineProvider.SingletonHolder.instance;
    this.preferencesProvider = !(preferencesFactory instanceof vf.b_2) ? new vf.b_2<>(preferencesFactory) : preferencesFactory;
    javax.inject.Provider themeFactory = AnalyticsProvider.SingletonHolder.instance;
    this.themeProvider = !(themeFactory instanceof vf.b_2) ? new vf.b_2<>(themeFactory) : themeFactory;
    // Unlike the providers around it, this client factory is built from three singleton holders
    // and stored as it is, with no vf.b_2 check.
    NewsApiClientFactory clientFactory = new NewsApiClientFactory(RepositoryProvider.SingletonHolder.instance, LoggerProvider.SingletonHolder.instance, CacheProvider.SingletonHolder.instance);
    this.newsApiClientFactory = clientFactory;
    this.newsApiClient = new NewsApiClientProvider (clientFactory);
    // The same ContextProvider class is built per activity with 2 for the packs store; here it is
    // built with 7 and stored where an SdkBridge provider is declared.
    this.newsRepository = new ContextProvider  (applicationProvider, 7);
    javax.inject.Provider settingsFactory = EnvironmentProvider.SingletonHolder.instance;
    this.settingsProvider = !(settingsFactory instanceof vf.b_2) ? new vf.b_2<>(settingsFactory) : settingsFactory;
    javax.inject.Provider databaseFactory = StickerEventsProvider.SingletonHolder.instance;
    this.databaseProvider = !(databaseFactory instanceof vf.b_2) ? new vf.b_2<>(databaseFactory) : databaseFactory;
    // The bound method reference is a new lambda object and never a vf.b_2 instance, so the next
    // line always wraps it. Its NewsProvider receiver is evaluated once, when the reference itself
    // is evaluated.
    javax.inject.Provider buttonStatesFactory = new NewsProvider(applicationProvider, 1)::get;
    this.analyticsProvider = !(buttonStatesFactory instanceof vf.b_2) ? new vf.b_2<>(buttonStatesFactory) : buttonStatesFactory;

  }

  /**
   * Turns a MainAppActivity seed into a new MainAppActivityComponent, so each activity injected
   * gets its own set of per-activity providers.
   */
  public static final class ActivityInjectorFactory implements uf.a_2.a_3 {
    public final AppComponent component;

    /**
     * Only the component is kept; the second parameter is never read.
     */
    public ActivityInjectorFactory(final AppComponent appComponent, final ActivityInjectorProvider unused) {
      this.component = appComponent;
    }

    @Override
    public uf.a_2 a(final Object seedInstance) {
      // A seed of another type fails here with ClassCastException. A null seed passes the cast and
      // is rejected by requireNonNull instead; every factory below follows the same pattern.
      final MainAppActivity instance = (MainAppActivity) seedInstance;
      Objects.requireNonNull(instance);
      // A new component on every call, so two activities never share the providers built in
      // MainAppActivityComponent.initialize.
      return new MainAppActivityComponent(this.component, instance, null);
    }
  }

  /**
   * Gives AppFragment only its activity; the AppComponent and fragment passed to the constructor
   * are not kept.
   */
  public static final class AppFragmentInjector implements uf.a_2 {
    public final MainAppActivityComponent activityComponent;

    @Override
    public void a(final Object seedInstance) {
      injectAppFragment((AppFragment) seedInstance);
    }

    private AppFragment injectAppFragment(final AppFragment instance) {
      // The activity is the one the enclosing MainAppActivityComponent was created for.
      instance.activity = this.activityComponent.activity;
      return instance;
    }

    public AppFragmentInjector(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final AppFragment appFragment){
      this.activityComponent = mainAppActivityComponent;
    }
  }

  /**
   * Builds a new AppFragmentInjector per seed and passes both components along.
   */
  public static final class AppFragmentInjectorFactory implements uf.a_2.a_3 {
    public final AppComponent component;
    public final MainAppActivityComponent activityComponent;

    @Override
    public uf.a_2 a(final Object seedInstance) {
      final AppFragment instance = (AppFragment) seedInstance;
      Objects.requireNonNull(instance);
      return new AppFragmentInjector(this.component, this.activityComponent, instance);
    }

    public AppFragmentInjectorFactory(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final ActivityInjectorProvider unused) {
      this.component = appComponent;
      this.activityComponent = mainAppActivityComponent;
    }
  }

  /**
   * Fills HomeFragment only from the activity component's providers; AppComponent is not kept.
   */
  public static final class HomeFragmentInjector implements uf.a_2 {
    public final MainAppActivityComponent activityComponent;

    @Override
    public void a(final Object seedInstance) {
      injectHomeFragment((HomeFragment) seedInstance);
    }

    private HomeFragment injectHomeFragment(final HomeFragment instance) {
      // homePresenter is a Provider<HomePresenter>, and Java generics are invariant, so it is cast
      // through the raw type to Provider<HomeContract.Presenter>. The fragment receives the
      // provider rather than a presenter and decides when to call get.
      instance.presenterProvider = (javax.inject.Provider<HomeContract.Presenter>) (javax.inject.Provider) this.activityComponent.homePresenter;
      // createPresenterMap runs again for each injection, so this navigator's nav items are
      // separate instances from those in the activity's own navigator and screens map.
      instance.navigator = new HomeNavigator(new Navigator(this.activityComponent.createPresenterMap()),
          StoreProvider.provideStore(), "https://news.google.com", "null");
      instance.fullScreenErrorPresenter = new FullScreenErrorPresenter();
      instance.bannersAdapterFactory = new BannerAdapter  .BannerStub();
      instance.shopAdapterFactory = new ShopAdapter  .ShopStub();
      instance.newsAdapterFactory = new NewsAdapter  .NewsStub();
      // The same sections as the presenter's config: banners, shop, news and wallpapers.
      instance.homeScreenConfig = HomeViewStateProvider.HomeViewStateHolder.instance.get();
      // The activity itself fills mainAppToolbar, as it does for WallpaperFragment and
      // StickerPackFragment.
      instance.mainAppToolbar = this.activityComponent.activity;
      instance.analytics = SettingsProvider.provideSettings();
      return instance;
    }

    public HomeFragmentInjector(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final HomeFragment homeFragment){
      this.activityComponent = mainAppActivityComponent;
    }
  }

  /**
   * HomeFragmentInjectorProvider returns a new one of these on each get; its a method checks the
   * seed the same way ActivityInjectorFactory does.
   */
  public static final class HomeInjectorFactory implements uf.a_2.a_3 {
    public final AppComponent component;
    public final MainAppActivityComponent activityComponent;

    @Override
    public uf.a_2 a(final Object seedInstance) {
      final HomeFragment instance = (HomeFragment) seedInstance;
      Objects.requireNonNull(instance);
      return new HomeFragmentInjector(this.component, this.activityComponent, instance);
    }

    public HomeInjectorFactory(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final ActivityInjectorProvider unused) {
      this.component = appComponent;
      this.activityComponent = mainAppActivityComponent;
    }
  }

  /**
   * Injects ThemePickerDialog. It keeps the ThemesSettingsFragmentInjector it was made under, so
   * the dialog receives that fragment injector's themesObserver rather than one of its own.
   */
  public static final class SettingsFragmentInjector implements uf.a_2 {
    public final AppComponent component;
    public final MainAppActivityComponent activityComponent;
    public final ThemesSettingsFragmentInjector themesChooserFragmentComponent;

    @Override
    public void a(final Object seedInstance) {
      injectSettingsFragment((ThemePickerDialog) seedInstance);
    }

    private ThemePickerDialog injectSettingsFragment(final ThemePickerDialog instance) {
      // Preferences and the observer are read with get at injection time, and createThemePresenter
      // builds a new ErrorReporter for this dialog.
      instance.presenter = new ThemePickerPresenter  (ComponentProvider.provideComponent(),
          this.component.preferencesProvider.get(), MainAppActivityComponent.createThemePresenter
          (this.activityComponent), DeviceInfoProvider.provideDeviceInfo(), SettingsProvider.provideSettings(),
          this.themesChooserFragmentComponent.themesObserver.get());
      return instance;
    }

    public SettingsFragmentInjector(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final ThemesSettingsFragmentInjector themesSettingsFragmentInjector, final ThemePickerDialog settingsDialog) {
      this.component = appComponent;
      this.activityComponent = mainAppActivityComponent;
      this.themesChooserFragmentComponent = themesSettingsFragmentInjector;
    }
  }

  /**
   * Carries the ThemesSettingsFragmentInjector down to each SettingsFragmentInjector it creates,
   * in addition to both components.
   */
  public static final class SettingsInjectorFactory implements uf.a_2.a_3 {
    public final AppComponent component;
    public final MainAppActivityComponent activityComponent;
    public final ThemesSettingsFragmentInjector themesChooserFragmentComponent;

    @Override
    public uf.a_2 a(final Object seedInstance) {
      final ThemePickerDialog instance = (ThemePickerDialog) seedInstance;
      Objects.requireNonNull(instance);
      return new SettingsFragmentInjector(this.component, this.activityComponent, this.themesChooserFragmentComponent, instance);
    }

    public SettingsInjectorFactory(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final ThemesSettingsFragmentInjector themesSettingsFragmentInjector, final ActivityInjectorProvider unused) {
      this.component = appComponent;
      this.activityComponent = mainAppActivityComponent;
      this.themesChooserFragmentComponent = themesSettingsFragmentInjector;
    }
  }

  /**
   * The only fragment injector that builds its own factory map. It adds ThemePickerDialog to the
   * activity's ten entries, and its providers last as long as this injector object does.
   */
  public static final class ThemesSettingsFragmentInjector implements uf.a_2 {
    public final ThemesSettingsFragmentInjector fragmentComponent = this;
    public final AppComponent component;
    public final MainAppActivityComponent activityComponent;

    public javax.inject.Provider<ThemesObserver> themesObserver;
    public javax.inject.Provider<Object> themePickerInjectorFactory;

    @Override
    public void a(final Object seedInstance) {
      injectThemesSettingsFragment((ThemesSettingsFragment) seedInstance);
    }

    private ThemesSettingsFragment injectThemesSettingsFragment(
        final ThemesSettingsFragment instance) {
      // ThemePresenterImpl gets the application, the preferences and observer values current at
      // injection time, and a new ErrorReporter.
      instance.presenter = new ThemePresenterImpl(this.component.application, DeviceInfoProvider.provideDeviceInfo(),
          this.component.preferencesProvider.get(), SettingsProvider.provideSettings(), this.themesObserver.get(), MainAppActivityComponent.createThemePresenter(this.activityComponent), HostProvider.provideHost());
      instance.drawableFactory = ComponentProvider.provideComponent();
      // The map holds eleven entries: the ten that injectMainAppActivity registers, plus
      // ThemePickerDialog, which no other map here lists.
      Map injectorFactories = vb.a_2.k(11);
      // These ten pairs mirror injectMainAppActivity and have to change with it. The
      // activity-level fields are read now, so the activity component must already be initialized.
      injectorFactories.put(MainAppActivity.class, this.component.activityInjectorFactory);
      injectorFactories.put(HomeFragment.class, this.activityComponent.stickerPackInjectorFactory);
      injectorFactories.put(ThemesSettingsFragment.class, this.activityComponent.stickerPacksInjectorFactory);
      injectorFactories.put(ThemeFragment.class, this.activityComponent.cardInjectorFactory);
      injectorFactories.put(WallpapersFragment.class, this.activityComponent.wallpaperInjectorFactory);
      injectorFactories.put(WallpaperFragment.class, this.activityComponent.wallpapersInjectorFactory);
      injectorFactories.put(WallpaperSetDialog.class, this.activityComponent.themeInjectorFactory);
      injectorFactories.put(AppFragment.class, this.activityComponent.settingsInjectorFactory);
      injectorFactories.put(StickerPacksFragment.class, this.activityComponent.themesSettingsInjectorFactory);
      injectorFactories.put(StickerPackFragment.class, this.activityComponent.homeInjectorFactory);
      injectorFactories.put(ThemePickerDialog.class, this.themePickerInjectorFactory);
      // The map cannot be empty here, since eleven entries were put, so the result is a read-only
      // view of injectorFactories.
      Map factoriesByClass = injectorFactories.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(injectorFactories);
      // No factories are registered by name; the lookup is keyed by class only.
      Map factoriesByName = Collections.emptyMap();
      instance.dispatchingAndroidInjector = new uf.b_2<>(factoriesByClass, factoriesByName);
      instance.analytics = SettingsProvider.provideSettings();
      return instance;
    }

    public ThemesSettingsFragmentInjector(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final ThemesSettingsFragment fragment, final ActivityInjectorProvider unused) {
      this.component = appComponent;
      this.activityComponent = mainAppActivityComponent;
      // The observer provider is created once per injector, before themePickerInjectorFactory,
      // which receives this injector and can read its public themesObserver field.
      javax.inject.Provider observerFactory = ThemeViewModelFactory.Holder.INSTANCE;
      Object uninitialized = vf.b_2.c;
      this.themesObserver = !(observerFactory instanceof vf.b_2) ? new vf.b_2<>(observerFactory) : observerFactory;
      this.themePickerInjectorFactory = new ThemeViewStateProvider(this);
    }
  }

  /**
   * ThemesFragmentInjectorProvider returns these under ThemesSettingsFragment.class. Each seed
   * gets a new ThemesSettingsFragmentInjector, and therefore a new themesObserver provider.
   */
  public static final class ThemesSettingsInjectorFactory implements uf.a_2.a_3 {
    public final AppComponent component;
    public final MainAppActivityComponent activityComponent;

    @Override
    public uf.a_2 a(final Object seedInstance) {
      final ThemesSettingsFragment instance =
          (ThemesSettingsFragment) seedInstance;
      Objects.requireNonNull(instance);
      return new ThemesSettingsFragmentInjector(this.component, this.activityComponent, instance, null);
    }

    public ThemesSettingsInjectorFactory(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final ActivityInjectorProvider unused) {
      this.component = appComponent;
      this.activityComponent = mainAppActivityComponent;
    }
  }

  /**
   * Fills ThemeFragment with its activity and a ThemePresenterFactory instance.
   */
  public static final class ThemeFragmentInjector implements uf.a_2 {
    public final AppComponent component;
    public final MainAppActivityComponent activityComponent;

    @Override
    public void a(final Object seedInstance) {
      injectThemeFragment((ThemeFragment) seedInstance);
    }

    private ThemeFragment injectThemeFragment(final ThemeFragment instance) {
      instance.activity = this.activityComponent.activity;
      // Unlike the wallpaper injectors, this one resolves settingsProvider and preferencesProvider
      // with get, so the presenter receives values, not providers; a new ErrorReporter is made per
      // injection.
      instance.presenter = new ThemePresenterFactory  (this.component.settingsProvider.get(),
          this.component.preferencesProvider.get(), MainAppActivityComponent.createThemePresenter
          (this.activityComponent), HostProvider.provideHost());
      return instance;
    }

    public ThemeFragmentInjector(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final ThemeFragment themeFragment) {
      this.component = appComponent;
      this.activityComponent = mainAppActivityComponent;
    }
  }

  public static final class ThemeInjectorFactory implements uf.a_2.a_3 {
    public final AppComponent component;
    public final MainAppActivityComponent activityComponent;

    @Override
    public uf.a_2 a(final Object seedInstance) {
      final ThemeFragment instance = (ThemeFragment) seedInstance;
      Objects.requireNonNull(instance);
      return new ThemeFragmentInjector(this.component, this.activityComponent, instance);
    }

    public ThemeInjectorFactory(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final ActivityInjectorProvider unused) {
      this.component = appComponent;
      this.activityComponent = mainAppActivityComponent;
    }
  }

  /**
   * Builds its connectivity monitor and presenter providers in the constructor. Its factory
   * creates a new injector for every WallpapersFragment, so each fragment gets its own provider
   * chain.
   */
  public static final class WallpapersFragmentInjector implements uf.a_2 {
    public final AppComponent component;
    public final MainAppActivityComponent activityComponent;

    public javax.inject.Provider<ConnectivityMonitor> connectivityMonitor;
    public javax.inject.Provider<WallpapersPresenter> wallpapersPresenterFactory;

    @Override
    public void a(final Object seedInstance) {
      injectWallpapersFragment((WallpapersFragment) seedInstance);
    }

    private WallpapersFragment injectWallpapersFragment(final WallpapersFragment instance) {
      instance.presenterProvider = (javax.inject.Provider<WallpapersContract.Presenter>) (javax.inject.Provider) this.wallpapersPresenterFactory;
      instance.fullScreenErrorPresenter = new FullScreenErrorPresenter();
      return instance;
    }

    public WallpapersFragmentInjector(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final WallpapersFragment wallpapersFragment, final ActivityInjectorProvider unused) {
      this.component = appComponent;
      this.activityComponent = mainAppActivityComponent;
      // monitorFactory is stored in connectivityMonitor and also passed to the presenter factory,
      // so both refer to the same provider object.
      SwitchingFactory monitorFactory = new SwitchingFactory(this.component.applicationProvider, this.component.handler, 6);
      this.connectivityMonitor = monitorFactory;
      // Takes providers rather than values, including the activity's ErrorReporter provider; only
      // this presenter provider reaches the fragment.
      this.wallpapersPresenterFactory = new WallpapersPresenterFactory  (this.component.preferencesProvider,
          monitorFactory, this.activityComponent.stickerPresenterFactory, this.component.settingsProvider, HostProvider.SingletonHolder.instance, 0);
    }
  }

  /**
   * Creates one WallpapersFragmentInjector per seed, so the injector's provider set-up runs once
   * for each fragment injected.
   */
  public static final class WallpapersInjectorFactory implements uf.a_2.a_3 {
    public final AppComponent component;
    public final MainAppActivityComponent activityComponent;

    @Override
    public uf.a_2 a(final Object seedInstance) {
      final WallpapersFragment instance = (WallpapersFragment) seedInstance;
      Objects.requireNonNull(instance);
      return new WallpapersFragmentInjector(this.component, this.activityComponent, instance, null);
    }

    public WallpapersInjectorFactory(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final ActivityInjectorProvider unused) {
      this.component = appComponent;
      this.activityComponent = mainAppActivityComponent;
    }
  }

  /**
   * Pairs each WallpaperFragment seed with a new WallpaperFragmentInjector, and so with a new
   * presenter provider.
   */
  public static final class WallpaperInjectorFactory implements uf.a_2.a_3 {
    public final AppComponent component;
    public final MainAppActivityComponent activityComponent;

    @Override
    public uf.a_2 a(final Object seedInstance) {
      final WallpaperFragment instance = (WallpaperFragment) seedInstance;
      Objects.requireNonNull(instance);
      return new WallpaperFragmentInjector(this.component, this.activityComponent, instance, null);
    }

    public WallpaperInjectorFactory(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final ActivityInjectorProvider unused) {
      this.component = appComponent;
      this.activityComponent = mainAppActivityComponent;
    }
  }

  /**
   * Like WallpapersFragmentInjector, it builds its presenter provider in the constructor, once per
   * fragment.
   */
  public static final class WallpaperFragmentInjector implements uf.a_2 {
    public final AppComponent component;
    public final MainAppActivityComponent activityComponent;

    public javax.inject.Provider<WallpaperPresenter> wallpaperPresenterProvider;

    @Override
    public void a(final Object seedInstance) {
      injectWallpaperFragment((WallpaperFragment) seedInstance);
    }

    private WallpaperFragment injectWallpaperFragment(final WallpaperFragment instance) {
      instance.mainAppToolbar = this.activityComponent.activity;
      instance.presenterProvider = (javax.inject.Provider<WallpaperContract.Presenter>) (javax.inject.Provider) this.wallpaperPresenterProvider;
      instance.fullScreenErrorPresenter = new FullScreenErrorPresenter();
      return instance;
    }

    public WallpaperFragmentInjector(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final WallpaperFragment wallpaperFragment, final ActivityInjectorProvider unused) {
      this.component = appComponent;
      this.activityComponent = mainAppActivityComponent;
      // ProviderFactory is built here with final argument 1 and stored as a WallpaperPresenter
      // provider; the activity component builds the same class with 0 as its HomeRepositoryImpl
      // provider.
      this.wallpaperPresenterProvider = new ProviderFactory(this.component.applicationProvider, this.component.themeProvider, this.activityComponent.stickerPresenterFactory, this.component.preferencesProvider, 1);
    }
  }

  /**
   * Yields a new StickerPacksFragmentInjector per StickerPacksFragment seed.
   */
  public static final class StickerPacksInjectorFactory implements uf.a_2.a_3 {
    public final AppComponent component;
    public final MainAppActivityComponent activityComponent;

    @Override
    public uf.a_2 a(final Object seedInstance) {
      final StickerPacksFragment instance = (StickerPacksFragment) seedInstance;
      Objects.requireNonNull(instance);
      return new StickerPacksFragmentInjector(this.component, this.activityComponent, instance);
    }

    public StickerPacksInjectorFactory(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final ActivityInjectorProvider unused) {
      this.component = appComponent;
      this.activityComponent = mainAppActivityComponent;
    }
  }

  /**
   * Keeps only the activity component. The presenter provider it hands out was built once in
   * MainAppActivityComponent.initialize, so every StickerPacksFragment of that activity gets the
   * same provider object.
   */
  public static final class StickerPacksFragmentInjector implements uf.a_2 {
    public final MainAppActivityComponent activityComponent;

    @Override
    public void a(final Object seedInstance) {
      injectStickerPacksFragment((StickerPacksFragment) seedInstance);
    }

    private StickerPacksFragment injectStickerPacksFragment(final StickerPacksFragment instance) {
      instance.presenterProvider = (javax.inject.Provider<StickerPacksContract.Presenter>) (javax.inject.Provider) this.activityComponent.stickerPacksPresenter;
      instance.fullScreenErrorPresenter = new FullScreenErrorPresenter();
      instance.analytics = SettingsProvider.provideSettings();
      return instance;
    }

    public StickerPacksFragmentInjector(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final StickerPacksFragment stickerPacksFragment) {
      this.activityComponent = mainAppActivityComponent;
    }
  }

  /**
   * Yields a new StickerPackFragmentInjector per StickerPackFragment seed; nothing is kept between
   * calls.
   */
  public static final class StickerPackInjectorFactory implements uf.a_2.a_3 {
    public final AppComponent component;
    public final MainAppActivityComponent activityComponent;

    @Override
    public uf.a_2 a(final Object seedInstance) {
      final StickerPackFragment instance = (StickerPackFragment) seedInstance;
      Objects.requireNonNull(instance);
      return new StickerPackFragmentInjector(this.component, this.activityComponent, instance);
    }

    public StickerPackInjectorFactory(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final ActivityInjectorProvider unused) {
      this.component = appComponent;
      this.activityComponent = mainAppActivityComponent;
    }
  }

  /**
   * Needs AppComponent as well, for the application-level StickerButtonStates provider.
   */
  public static final class StickerPackFragmentInjector implements uf.a_2 {
    public final AppComponent component;
    public final MainAppActivityComponent activityComponent;

    @Override
    public void a(final Object seedInstance) {
      injectStickerPackFragment((StickerPackFragment) seedInstance);
    }

    private StickerPackFragment injectStickerPackFragment(final StickerPackFragment instance) {
      instance.presenterProvider = (javax.inject.Provider<StickerPackContract.Presenter>) (javax.inject.Provider) this.activityComponent.stickerPackPresenter;
      // get runs at injection time, so the fragment holds the value, not the provider.
      instance.buttonStates = this.component.analyticsProvider.get();
      instance.mainAppToolbar = this.activityComponent.activity;
      instance.analytics = SettingsProvider.provideSettings();
      return instance;
    }

    public StickerPackFragmentInjector(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final StickerPackFragment stickerPackFragment){
      this.component = appComponent;
      this.activityComponent = mainAppActivityComponent;
    }
  }

  /**
   * Handles WallpaperSetDialog seeds and produces a new CardFragmentInjector on each call.
   */
  public static final class CardInjectorFactory implements uf.a_2.a_3 {
    public final AppComponent component;
    public final MainAppActivityComponent activityComponent;

    @Override
    public uf.a_2 a(final Object seedInstance) {
      final WallpaperSetDialog instance = (WallpaperSetDialog) seedInstance;
      Objects.requireNonNull(instance);
      return new CardFragmentInjector(this.component, this.activityComponent, instance);
    }

    public CardInjectorFactory(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final ActivityInjectorProvider unused){
      this.component = appComponent;
      this.activityComponent = mainAppActivityComponent;
    }
  }

  public static final class CardFragmentInjector implements uf.a_2 {
    public final AppComponent component;
    public final MainAppActivityComponent activityComponent;

    @Override
    public void a(final Object seedInstance) {
      injectCardFragment((WallpaperSetDialog) seedInstance);
    }

    /**
     * WallpaperSetPresenter receives the application, the preferences value current at injection
     * time and a new ErrorReporter.
     */
    private WallpaperSetDialog injectCardFragment(final WallpaperSetDialog instance) {
      instance.presenter = new WallpaperSetPresenter  (this.component.application,
          this.component.preferencesProvider.get(), MainAppActivityComponent.createThemePresenter(this.activityComponent));
      return instance;
    }

    public CardFragmentInjector(final AppComponent appComponent, final MainAppActivityComponent mainAppActivityComponent, final WallpaperSetDialog cardFragment) {
      this.component = appComponent;
      this.activityComponent = mainAppActivityComponent;
    }
  }

  /**
   * Per-activity scope created by ActivityInjectorFactory for one MainAppActivity. Its a method
   * fills that activity, and its fields feed every fragment injector created beneath it.
   */
  public static final class MainAppActivityComponent implements uf.a_2 {

    public final AppComponent component;
    public final MainAppActivity activity;
    public final MainAppActivityComponent activityComponent = this;

    /**
     * Nine providers of injector factories, one per fragment or dialog type. Their names do not
     * match the types they serve, so go by the map keys in injectMainAppActivity.
     */
    public javax.inject.Provider<Object> stickerPackInjectorFactory;
    public javax.inject.Provider<Object> stickerPacksInjectorFactory;
    public javax.inject.Provider<Object> cardInjectorFactory;
    public javax.inject.Provider<Object> wallpaperInjectorFactory;
    public javax.inject.Provider<Object> wallpapersInjectorFactory;
    public javax.inject.Provider<Object> themeInjectorFactory;
    public javax.inject.Provider<Object> settingsInjectorFactory;
    public javax.inject.Provider<Object> themesSettingsInjectorFactory;
    public javax.inject.Provider<Object> homeInjectorFactory;

    /**
     * themesRepository yields ToastPresenter and stickerRepository yields ErrorMessageCreator;
     * stickerPresenterFactory combines the two into ErrorReporter providers.
     */
    public javax.inject.Provider<ToastPresenter> themesRepository;
    public javax.inject.Provider<ErrorMessageCreator> stickerRepository;
    public javax.inject.Provider<ErrorReporter> stickerPresenterFactory;
    /**
     * stickerPackRepository yields RelativeDateFormatter, newsPresenterFactory yields NewsSource
     * and newsPresenter yields HomeRepositoryImpl; all three lead into homePresenter.
     */
    public javax.inject.Provider<RelativeDateFormatter> stickerPackRepository;
    public javax.inject.Provider<NewsSource> newsPresenterFactory;
    public javax.inject.Provider<HomeRepositoryImpl> newsPresenter;
    public javax.inject.Provider<HomePresenter> homePresenter;

    /**
     * Yields DefaultPacksStore and is shared by the list and single-pack sticker presenter
     * factories.
     */
    public javax.inject.Provider<DefaultPacksStore> stickerPacksPresenterFactory;
    public javax.inject.Provider<StickerPacksListPresenter> stickerPacksPresenter;
    public javax.inject.Provider<StickerPackPresenter> stickerPackPresenter;

    /**
     * The third parameter is never read. initialize runs before the constructor returns, so the
     * fields exist by the time any injector reads them.
     */
    public MainAppActivityComponent(AppComponent appComponent, MainAppActivity instance, ActivityInjectorProvider unused) {
      this.component = appComponent;
      this.activity = instance;

      initialize();
    }

    /**
     * HomeFragmentInjectorProvider and ThemesFragmentInjectorProvider only store this component
     * and read its fields when get is called, so building them first puts no demand on the
     * providers created afterwards.
     */
    private void initialize() {
      this.stickerPackInjectorFactory = new HomeFragmentInjectorProvider(this.activityComponent);
      this.stickerPacksInjectorFactory = new ThemesFragmentInjectorProvider(this.activityComponent);
      this.cardInjectorFactory =  new ThemeSettingsStateProvider(this.activityComponent);
      this.wallpaperInjectorFactory = new ThemeListProvider(this.activityComponent);
      this.wallpapersInjectorFactory = new ThemeDetailProvider(this.activityComponent);
      this.themeInjectorFactory = new StickerListProvider(this.activityComponent);
      this.settingsInjectorFactory = new ThemeCatalogProvider(this.activityComponent);
      this.themesSettingsInjectorFactory = new ThemeCategoryProvider(this.activityComponent);
      this.homeInjectorFactory = new ThemeRecordProvider(this.activityComponent);

      // Has to exist before the ErrorReporter factory, which captures the current value of
      // themesRepository.
      this.themesRepository = ServiceFactory.create((javax.inject.Provider) this.component.applicationProvider, this.component.handler);
      // The assignment stores the result of NewsSourceFactory.create in stickerRepository and
      // keeps the same object, cast to NewsSourceFactory, as a local for the next step; a result
      // of another class would throw ClassCastException.
      NewsSourceFactory errorMessageFactory = (NewsSourceFactory) (this.stickerRepository = NewsSourceFactory.create((javax.inject.Provider) this.component.applicationProvider));
      SwitchingFactory errorReporterFactory = SwitchingFactory.create(this.themesRepository, errorMessageFactory);
      this.stickerPresenterFactory = errorReporterFactory;

      // SwitchingFactory is used here with 4 for the date formatter, with 6 in
      // WallpapersFragmentInjector, and through create for the error reporters.
      SwitchingFactory dateFormatterFactory = new SwitchingFactory  (this.component.applicationProvider, ClockProvider.SingletonHolder.instance, 4);
      this.stickerPackRepository = dateFormatterFactory;

      NewsSourceFactory newsSourceFactory = new NewsSourceFactory  (this.component.newsApiClient, 0);
      this.newsPresenterFactory = newsSourceFactory;
      // The home repository combines the news source, the application-level SdkBridge provider,
      // the device info singleton and the home view-state holder.
      ProviderFactory homeRepositoryFactory = new ProviderFactory(newsSourceFactory, this.component.newsRepository, DeviceInfoProvider.SingletonHolder.instance, HomeViewStateProvider.HomeViewStateHolder.instance, 0);
      this.newsPresenter = homeRepositoryFactory;
      // PresenterFactory is built three times here, with final arguments 0, 1 and 2, and stored as
      // HomePresenter, StickerPacksListPresenter and StickerPackPresenter providers. All three
      // take errorReporterFactory, so it must be built first.
      this.homePresenter = new PresenterFactory  (errorReporterFactory, dateFormatterFactory, this.component.preferencesProvider, this.component.themeProvider, homeRepositoryFactory, this.component.settingsProvider, HostProvider.SingletonHolder.instance, HomeViewStateProvider.HomeViewStateHolder.instance, SettingsProvider.SingletonHolder.instance, 0);

      // One packs store provider is shared by both sticker presenter factories.
      ContextProvider packsStoreFactory = new ContextProvider  (component.applicationProvider, 2);
      this.stickerPacksPresenterFactory = packsStoreFactory;
      this.stickerPacksPresenter =  new PresenterFactory  (component.applicationProvider, component.settingsProvider, packsStoreFactory, errorReporterFactory, this.component.preferencesProvider, HostProvider.SingletonHolder.instance, this.component.databaseProvider, DeviceInfoProvider.SingletonHolder.instance, SettingsProvider.SingletonHolder.instance, 1);
      // Takes themeProvider and analyticsProvider where the list presenter takes the host and
      // device info singletons.
      this.stickerPackPresenter =  new PresenterFactory  (component.applicationProvider, component.settingsProvider, packsStoreFactory, errorReporterFactory, component.themeProvider, this.component.preferencesProvider, this.component.databaseProvider, this.component.analyticsProvider, SettingsProvider.SingletonHolder.instance, 2);
    }

    /**
     * Builds an ErrorReporter directly instead of going through stickerPresenterFactory, so every
     * call returns a new instance with a new ToastPresenter and calls handler.get again.
     */
    public static ErrorReporter createThemePresenter(MainAppActivityComponent activityComponent) {
      AppComponent component = activityComponent.component;
      return new ErrorReporter(new ToastPresenter(component.application, component.handler.get()),
          new ErrorMessageCreator(activityComponent.component.application));
    }

    /**
     * Not cached: each call asks the activity for its support FragmentManager.
     */
    public final FragmentManager getFragmentManager() {
      final MainAppActivity instance = activity;
      final FragmentManager supportFragmentManager = instance.getSupportFragmentManager();
      return supportFragmentManager;
    }


    @Override
    public void a(final Object seedInstance) {
      injectMainAppActivity((MainAppActivity) seedInstance);
    }

    /**
     * The navigator and screens each get their own createPresenterMap result, so they hold
     * different nav item instances for the same tabs.
     */
    private MainAppActivity injectMainAppActivity(final MainAppActivity instance) {
      instance.navigator = new Navigator(createPresenterMap());
      // The tab array lists Home, Stickers and Themes, and Home is passed as the second argument.
      // Shop has a screen in the map but is not in this array.
      instance.configuration = new Configuration2(me.a_2.u(new MainTab[]{
              MainTab.Home,
              MainTab.Stickers,
              MainTab.Themes}), MainTab.Home);

      // Ten entries: the nine per-activity injector-factory fields plus the application-level
      // activity factory. ThemesSettingsFragmentInjector repeats this list and adds
      // ThemePickerDialog.
      Map injectorFactories = vb.a_2.k(10);
      injectorFactories.put(MainAppActivity.class, this.component.activityInjectorFactory);
      injectorFactories.put(HomeFragment.class, this.stickerPackInjectorFactory);
      injectorFactories.put(ThemesSettingsFragment.class, this.stickerPacksInjectorFactory);
      injectorFactories.put(ThemeFragment.class, this.cardInjectorFactory);
      injectorFactories.put(WallpapersFragment.class, this.wallpaperInjectorFactory);
      injectorFactories.put(WallpaperFragment.class, this.wallpapersInjectorFactory);
      injectorFactories.put(WallpaperSetDialog.class, this.themeInjectorFactory);
      injectorFactories.put(AppFragment.class, this.settingsInjectorFactory);
      injectorFactories.put(StickerPacksFragment.class, this.themesSettingsInjectorFactory);
      injectorFactories.put(StickerPackFragment.class, this.homeInjectorFactory);
      // The map cannot be empty here, so the injector always receives a read-only view of the ten
      // entries.
      Map factoriesByClass = injectorFactories.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(injectorFactories);
      Map factoriesByName = Collections.emptyMap();
      instance.androidInjector = new uf.b_2<>(factoriesByClass, factoriesByName);
      instance.screens = createPresenterMap();
      instance.appStateHelper = SettingsProvider.provideSettings();

      return instance;
    }

    /**
     * Each call creates new nav items bound to the FragmentManager at call time and returns a
     * read-only view of four entries. Shop is built from a store link launcher instead of a
     * FragmentManager.
     */
    public final Map<MainTab, Screen> createPresenterMap() {
      Map map = vb.a_2.k(4);
      map.put(MainTab.Home, new HomeNavItem(getFragmentManager()));
      FragmentManager themesFragmentManager = getFragmentManager();
      // the repository is requested here but not handed to the tab
      DeviceInfoProvider.provideDeviceInfo();
      map.put(MainTab.Themes, new ThemeNavItem(themesFragmentManager));
      map.put(MainTab.Stickers, new StickersNavItem(getFragmentManager()));
      LinkLauncher storeNavigator = StoreProvider.provideStore();
      DeviceInfoProvider.provideDeviceInfo();
      map.put(MainTab.Shop, new NavigationItem(storeNavigator, "null"));
      return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    }

  }

}
