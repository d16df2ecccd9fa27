/*
 * Hand-assembles the application's dependency graph and two child graphs: one per input-method
 * service instance and one per activation activity. The constructor builds every app-level
 * provider once, in dependency order, and wraps some of them in ScopedProvider. The
 * ThemeSyncStatus getters then either read those provider fields or construct a new object on each
 * call. ImeSubcomponent and ActivationComponent keep a reference to the parent and read its
 * context, module and provider fields directly, so the parent must be fully constructed first.
 * Activation fragments are reached through a class-keyed map of injector factories that
 * ActivationComponent.inject gives to the activity.
 */
package app.di;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import org.joda.time.DateTime;

import analytics.LoggingAnalyticsListenerProvider;
import app.analytics2.AnalyticsProperties;
import app.analytics2.AnalyticsTracker;
import app.theme.KeyboardBackgroundStyles;
import app.keyboard.support.DualSource;
import app.keyboard.support.LinkLauncher;
import app.keyboard.support.NetworkConnectivityInterceptor;
import app.keyboard.support.SdkBridge;
import app.listeners.CallbackProvider;
import checks.Intrinsics;
import app.keyboard.ui.KeyboardAbcStyle;
import app.keyboard.ui.MochaCampaignId;
import app.keyboard.ui.KeyboardStyleFactory;
import http.Dispatcher;
import app.events.ClipboardState;
import app.events.ControllerHost;
import app.events.DefaultPlugins;
import app.events.ImeActions;
import app.events.KeyboardViewController;
import app.events.LifecycleRegistry;
import app.events.Plugin;
import app.events.ToolbarListener;
import app.events.ViewPresenter;
import javax.inject.Provider;
import injector.MembersInjector;
import onboarding.OnboardingProvider;
import modules.ModuleInstance;
import app.activation.ActivationNavigator;
import app.activation.ContextProvider;
import app.di.providers.SearchEngineProvider;
import app.activation.InputMethodLauncher;
import app.activation.OnBoardingPreferences;
import app.activation.SwitchingProvider;
import app.connectivity.ConnectivityState;
import news.NewsProvider;
import onboarding.OnboardingAnalytics;
import onboarding.OnboardingFragment;
import onboarding.OnboardingPresenter;
import app.activation3.ActivationSwitchFragment;
import resultflow.ActivationFlowPresenter;
import scope.InstanceProvider;
import scope.ScopedProvider;
import search.SearchControllerProvider;
import app.provider.ServiceFactory;
import app.analytics5.FirebaseAnalyticsTracker;
import app.activation.ui.ActivationSplashFragment;
import splashflow.ActivationPresenter;
import start.ActivationFragment;
import state.ActivationState;
import app.activation2.ActivationSuccessFragment;
import app.presenters.ActivationSuccessPresenter;
import keyboard.theme.ComponentRegistry;
import keyboard.theme.DrawableFactory;
import keyboard.theme.ThemesRepository;
import app.themes2.ComponentBase;
import app.themes2.ComponentImpl;
import bridezo.ExpandButtonModel;
import toolbar.ExpandButtonModelFactory;
import bridezo.ExpandedButtonScreenPresenter;
import bridezo.ExpandedButtonScreenState;
import toolbar.ToolbarButtonsStateFactory;
import bridezo.ToolbarStyle;
import app.analytics3.DefaultEventsSender;
import tracking.AnalyticsFactory;
import app.analytics3.AnalyticsLazyLogger;
import app.analytics3.DefaultAnalytics;
import app.analytics3.KeyboardSession;
import tracking.AppLifecycleObserverProvider;

/**
 * Getters that read a provider field go through that field's provider; getSdk, getHandler, getNow,
 * getFeatureFlags, getSdkSettings, getKeyboardStyle and getSdkNotifier instead construct a new
 * object on every call.
 */
public final class AppComponent implements ThemeSyncStatus {
  /**
   * The process-wide graph; the Application sets it before any activity, service or provider
   * reads it.
   */
  public static AppComponent component;

  public final AppComponent self = this;

  /**
   * The getters and child components read this raw context directly, not through contextProvider.
   */
  public final Context context;

  /**
   * Passed to ModuleProvider.provideSettings afresh by each style and repository method, rather
   * than read through sessionProvider.
   */
  public final ModuleInstance module;

  /**
   * Returned unchanged by getCampaignId; unlike the context, the constructor does not null-check
   * it, and it does not check module either.
   */
  public final MochaCampaignId configModule;

  /**
   * Every context-dependent factory below, and those in ImeSubcomponent, captures this provider
   * rather than the raw context.
   */
  public Provider<Context> contextProvider;

  /**
   * ContextProvider in mode 7 over the context; it feeds MochaWrapperFactory here and
   * ImeSubcomponent's AnalyticsFactory and SearchControllerProvider, but getSdk builds its own
   * SdkBridge without it.
   */
  public Provider<SdkBridge> handlerProvider;

  /**
   * ScopedProvider over a MochaWrapperFactory built on handlerProvider; getConfig reads it.
   */
  public Provider<CallbackProvider> dispatcherProvider;

  /**
   * ScopedProvider over the SearchEngineProvider holder singleton; getSdkAnalytics reads it.
   */
  public Provider<DualSource> stateProvider;

  /**
   * ScopedProvider over a ContextProvider in mode 0 on the context.
   */
  public Provider<InputMethodLauncher> keyboardProvider;

  /**
   * NewsProvider in mode 2, stored unwrapped; the same object is also an input to the app-level
   * AnalyticsFactory.
   */
  public Provider<AnalyticsLazyLogger> repositoryProvider;

  /**
   * ContextProvider in mode 1, stored unwrapped and likewise passed to the AnalyticsFactory.
   */
  public Provider<AnalyticsLazyLogger> settingsProvider;

  /**
   * Holds the bare AnalyticsFactory, while statisticsProvider holds the ScopedProvider around that
   * same factory object, so calls through this field bypass the wrapper.
   */
  public Provider<DefaultAnalytics> usageProvider;

  /**
   * The tracker handed to getExperiments, createActivationState, every activation injector and
   * createEventHandler comes from here; ServiceFactory and ImeSubcomponent's AnalyticsFactory also
   * take this provider.
   */
  public Provider<AnalyticsTracker> statisticsProvider;

  /**
   * ScopedProvider over a ContextHandlerFactory on the context and the MainHandlerProvider
   * singleton; getAnalytics and getSdkNotifier both read it.
   */
  public Provider<ConnectivityState> cacheProvider;

  /**
   * ServiceFactory in mode 0 over the wrapped tracker provider and the context, stored unwrapped.
   */
  public Provider<FirebaseAnalyticsTracker> preferencesProvider;

  /**
   * ModuleProvider over the module; ImeSubcomponent passes it to its AnalyticsFactory.
   */
  public Provider<ThemesRepository> sessionProvider;

  /**
   * Raw Provider locals let one factory object be assigned to fields with different type
   * arguments, such as analyticsFactory to both usageProvider and statisticsProvider; the
   * suppression covers those unchecked assignments.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public AppComponent(
      ModuleInstance moduleInstance,
      Context instanceParam,
      MochaCampaignId configModuleParam) {
    this.context = instanceParam;
    this.module = moduleInstance;
    this.configModule = configModuleParam;
    // The fields are set before this check, but a null context still fails the constructor here
    // with "instance cannot be null".
    Objects.requireNonNull(instanceParam, "instance cannot be null");
    // contextProvider must exist before the factories below, since they capture it rather than the
    // context.
    InstanceProvider<Context> contextInstance = new InstanceProvider<>(instanceParam);
    this.contextProvider = contextInstance;
    // The integer argument selects which binding this shared provider class builds. The same class
    // is reused with 7, 0 and 1 for different types.
    ContextProvider sdkBridgeFactory = new ContextProvider(contextInstance, 7);
    this.handlerProvider = sdkBridgeFactory;
    // Built on the same sdkBridgeFactory object stored in handlerProvider, so both fields share
    // that one ContextProvider.
    Provider callbackFactory = new MochaWrapperFactory(sdkBridgeFactory);
    // reading the sentinel initializes ScopedProvider before any provider is wrapped
    Object sentinel = ScopedProvider.UNINITIALIZED;
    // Every wrap in this class uses the same guard: a provider that is already a ScopedProvider is
    // kept as is, so it is not wrapped twice.
    this.dispatcherProvider =
        !(callbackFactory instanceof ScopedProvider) ? new ScopedProvider<>(callbackFactory) : callbackFactory;
    // The holder singleton is shared by every AppComponent, but unless it is itself a
    // ScopedProvider each AppComponent wraps it in its own ScopedProvider.
    Provider dualSourceFactory = SearchEngineProvider.SingletonHolder.instance;
    this.stateProvider =
        !(dualSourceFactory instanceof ScopedProvider) ? new ScopedProvider<>(dualSourceFactory) : dualSourceFactory;
    Provider launcherFactory = new ContextProvider(contextProvider, 0);
    this.keyboardProvider =
        !(launcherFactory instanceof ScopedProvider) ? new ScopedProvider<>(launcherFactory) : launcherFactory;
    // newsFactory and loggerFactory are used twice, stored in their fields and passed into
    // AnalyticsFactory, so both paths go through the same factory objects.
    NewsProvider newsFactory = new NewsProvider(contextProvider, 2);
    this.repositoryProvider = newsFactory;
    ContextProvider loggerFactory = new ContextProvider(contextProvider, 1);
    this.settingsProvider = loggerFactory;
    AppLifecycleObserverProvider appLifecycleObserverProvider = AppLifecycleObserverProvider.InstanceHolder.INSTANCE;
    LoggingAnalyticsListenerProvider loggingAnalyticsListenerProvider = LoggingAnalyticsListenerProvider.InstanceHolder.INSTANCE;
    // The same MainHandlerProvider instance goes to both AnalyticsFactory and
    // ContextHandlerFactory.
    MainHandlerProvider mainHandler = MainHandlerProvider.Holder.INSTANCE;
    // ImeSubcomponent builds this factory class again with mode 1 and other inputs; here mode 0
    // takes the context, the two factories just stored, the two listener-provider singletons and
    // mainHandler.
    Provider analyticsFactory =
        new AnalyticsFactory(
            contextProvider,
            newsFactory,
            loggerFactory,
            appLifecycleObserverProvider,
            loggingAnalyticsListenerProvider,
            mainHandler,
            0);
    this.usageProvider = analyticsFactory;
    this.statisticsProvider =
        !(analyticsFactory instanceof ScopedProvider) ? new ScopedProvider<>(analyticsFactory) : analyticsFactory;
    Provider connectivityFactory = new ContextHandlerFactory(contextProvider, mainHandler);
    this.cacheProvider =
        !(connectivityFactory instanceof ScopedProvider) ? new ScopedProvider<>(connectivityFactory) : connectivityFactory;
    // Reads statisticsProvider, so this assignment must come after it; placed earlier,
    // ServiceFactory would receive null.
    this.preferencesProvider =
        new ServiceFactory(statisticsProvider, contextProvider, 0);
    this.sessionProvider =
        new ModuleProvider(moduleInstance);
  }

  /**
   * Builds a new ActivationState on each call. Only the tracker inside it is shared, through the scoped
   * provider.
   */
  public static ActivationState createActivationState(AppComponent component) {
    // Calls statisticsProvider.get() every time, so the component must be fully constructed; a
    // null component throws NullPointerException here.
    return new ActivationState(component.context, component.statisticsProvider.get());
  }

  @Override
  public Context getContext() {
    return context;
  }

  @Override
  public OnboardingProvider getPreferences() {
    // Returns the one singleton regardless of which graph is asked; every activation injector
    // passes the same object.
    return OnboardingProvider.INSTANCE;
  }

  @Override
  public ConnectivityState getAnalytics() {
    // getSdkNotifier reads this same provider and wraps its result in a new interceptor.
    return cacheProvider.get();
  }

  @Override
  public SdkBridge getSdk() {
    // A new bridge per call from the raw context; handlerProvider is not consulted.
    return new SdkBridge(context);
  }

  @Override
  public ThemesRepository getRepository() {
    // Calls provideSettings on every request instead of reading sessionProvider.
    return ModuleProvider.provideSettings(module);
  }

  @Override
  public NetworkConnectivityInterceptor getSdkNotifier() {
    return new NetworkConnectivityInterceptor(cacheProvider.get());
  }

  @Override
  public CallbackProvider getConfig() {
    return dispatcherProvider.get();
  }

  @Override
  public Handler getHandler() {
    // A new Handler on every call, each bound to the main looper, so anything posted to it runs on
    // the main thread whichever thread posts it.
    return new Handler(Looper.getMainLooper());
  }

  @Override
  public MochaCampaignId getCampaignId() {
    return configModule;
  }

  @Override
  public Dispatcher getFeatureFlags() {
    // A new Dispatcher per call; its constructor gets null and 1 as given, and its level field is
    // then set to NONE.
    Dispatcher dispatcher = new Dispatcher(null, 1);
    Dispatcher.Level level = Dispatcher.Level.NONE;
    // level is a constant enum value, so this check always passes.
    Intrinsics.checkParameterIsNotNull(level, "<set-?>");
    dispatcher.level = level;
    return dispatcher;
  }

  @Override
  public LinkLauncher getSdkSettings() {
    // A new launcher per call; ScMembersInjector builds its own the same way.
    return new LinkLauncher(context);
  }

  @Override
  public KeyboardAbcStyle getKeyboardStyle() {
    return new KeyboardAbcStyle(ModuleProvider.provideSettings(module));
  }

  @Override
  public DrawableFactory getKeyboardPreferences() {
    // Fails with NullPointerException if this graph was built with a null module, even though
    // module is not used further here.
    Objects.requireNonNull(module);
    // The theme graph comes from ComponentRegistry's static field, which must be set before this
    // getter runs; if throwUninitialized returns, throw null still raises NullPointerException.
    ComponentBase component = ComponentRegistry.component;
    if (component == null) {
      Intrinsics.throwUninitialized("component");
      throw null;
    }
    // The cast requires the registered component to be a ComponentImpl; any other ComponentBase
    // throws ClassCastException.
    DrawableFactory drawableFactory = ((ComponentImpl) component).drawableFactoryProvider.get();
    Objects.requireNonNull(drawableFactory, "Cannot return null from a non-@Nullable @Provides method");
    return drawableFactory;
  }

  @Override
  public DualSource getSdkAnalytics() {
    return stateProvider.get();
  }

  @Override
  public AnalyticsTracker getExperiments() {
    return statisticsProvider.get();
  }

  @Override
  public DateTime getNow() {
    // The current time in Joda's default time zone, new on every call.
    return new DateTime();
  }

  public KeyboardStyleFactory createKeyboardStyleFactory() {
    // provideSettings is called once for the factory and again inside createBackgroundStyles, so
    // each call of this method makes two such calls.
    return new KeyboardStyleFactory(context, ModuleProvider.provideSettings(module), createBackgroundStyles());
  }

  public ToolbarStyle createToolbarStyle() {
    return new ToolbarStyle(createBackgroundStyles(), ModuleProvider.provideSettings(module));
  }

  public final KeyboardBackgroundStyles createBackgroundStyles() {
    // A new styles object per call, used by both createKeyboardStyleFactory and createToolbarStyle
    // and by ImeSubcomponent.createEventHandler.
    return new KeyboardBackgroundStyles(ModuleProvider.provideSettings(module));
  }

  /**
   * Child graph for one MochaIME: it resolves IME-owned objects by reading fields of that IME and
   * borrows context, tracker, module and handler providers from the parent.
   */
  public static final class ImeSubcomponent implements ControllerHost {
    public final AppComponent parent;

    public final MochaIME ime;

    /**
     * Wraps ime; ImeSettingsProvider, ImeStateProvider and ImeKeyboardProvider read fields from it
     * on each get.
     */
    public Provider<MochaIME> imeProvider;

    /**
     * ImeSettingsProvider yields the IME's inputAccess, re-read on every get because it is not
     * wrapped.
     */
    public Provider<ImeActions> configProvider;

    /**
     * Bare AnalyticsFactory in mode 1; eventCounterProvider holds the ScopedProvider around this
     * same object, and getKeyboardSettings reads that wrapped form.
     */
    public Provider<KeyboardSession> eventSourceProvider;

    public Provider<AnalyticsProperties> eventCounterProvider;

    /**
     * Both this and buttonsStateProvider wrap holder singletons shared across IME graphs, each
     * wrapped again for every ImeSubcomponent.
     */
    public Provider<ExpandButtonModel> eventHandlerProvider;

    public Provider<ExpandedButtonScreenState> buttonsStateProvider;

    /**
     * ImeStateProvider over the IME's navigator field; the same object is handed to
     * SearchControllerProvider.
     */
    public Provider<ViewPresenter> keyboardSettingsProvider;

    /**
     * ImeKeyboardProvider over the IME's overlayController field; also handed to
     * SearchControllerProvider.
     */
    public Provider<KeyboardViewController> keyboardLoaderProvider;

    /**
     * SearchControllerProvider in mode 1, fed the parent's handlerProvider and contextProvider
     * plus this graph's configProvider, imeState and imeKeyboard.
     */
    public Provider<Plugin> inputProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ImeSubcomponent(AppComponent parent, MochaIME mochaIMEParam) {
      this.parent = parent;
      this.ime = mochaIMEParam;
      // A null IME fails here, so the checkParameterIsNotNull calls on the final ime field in the
      // getters below always pass.
      Objects.requireNonNull(mochaIMEParam, "instance cannot be null");
      InstanceProvider<MochaIME> imeInstance = new InstanceProvider<>(mochaIMEParam);
      this.imeProvider = imeInstance;
      ImeSettingsProvider imeSettings = new ImeSettingsProvider(imeInstance);
      this.configProvider = imeSettings;
      // Reads parent.statisticsProvider and parent.sessionProvider, so the parent's constructor
      // must have finished before this subcomponent is built.
      Provider analyticsFactory =
          new AnalyticsFactory(
              parent.contextProvider,
              parent.statisticsProvider,
              imeSettings,
              parent.sessionProvider,
              MainHandlerProvider.Holder.INSTANCE,
              parent.handlerProvider,
              1);
      this.eventSourceProvider = analyticsFactory;
      Object sentinel = ScopedProvider.UNINITIALIZED;
      this.eventCounterProvider =
          !(analyticsFactory instanceof ScopedProvider) ? new ScopedProvider<>(analyticsFactory) : analyticsFactory;
      Provider modelFactory = ExpandButtonModelFactory.InstanceHolder.INSTANCE;
      this.eventHandlerProvider =
          !(modelFactory instanceof ScopedProvider) ? new ScopedProvider<>(modelFactory) : modelFactory;
      Provider stateFactory = ToolbarButtonsStateFactory.InstanceHolder.INSTANCE;
      this.buttonsStateProvider =
          !(stateFactory instanceof ScopedProvider) ? new ScopedProvider<>(stateFactory) : stateFactory;
      Provider<MochaIME> imeSource = this.imeProvider;
      ImeStateProvider imeState = new ImeStateProvider(imeSource);
      this.keyboardSettingsProvider = imeState;
      ImeKeyboardProvider imeKeyboard = new ImeKeyboardProvider(imeSource);
      this.keyboardLoaderProvider = imeKeyboard;
      this.inputProvider =
          new SearchControllerProvider(
              parent.handlerProvider,
              configProvider,
              imeState,
              parent.contextProvider,
              imeKeyboard,
              1);
    }

    @Override
    public AnalyticsProperties getKeyboardSettings() {
      return eventCounterProvider.get();
    }

    /**
     * Arguments evaluate left to right, so the overlayController, lifecycleListenerRegistry and
     * navigator fields must all be set when this runs; the first null one throws
     * NullPointerException before any presenter exists.
     */
    public ExpandedButtonScreenPresenter createEventHandler() {
      return new ExpandedButtonScreenPresenter(
          eventHandlerProvider.get(),
          new ToolbarStyle(ModuleProvider.provideSettings(parent.module), parent.createBackgroundStyles()),
          parent.context,
          getViewController(),
          getLifecycle(),
          getHeaderController(),
          buttonsStateProvider.get(),
          parent.statisticsProvider.get());
    }

    @Override
    public DefaultPlugins getPlugins() {
      MochaIME mochaIME = ime;
      // Each IME getter reads one field of ime at call time and throws NullPointerException with
      // the Provides message if that field is still null, so results track later changes to the
      // field.
      Intrinsics.checkParameterIsNotNull(mochaIME, "mochaIME");
      DefaultPlugins keyboardComponent = mochaIME.keyboardComponent;
      Objects.requireNonNull(keyboardComponent, "Cannot return null from a non-@Nullable @Provides method");
      return keyboardComponent;
    }

    @Override
    public ViewPresenter getHeaderController() {
      MochaIME mochaIME = ime;
      Intrinsics.checkParameterIsNotNull(mochaIME, "mochaIME");
      // The same field ImeStateProvider yields for keyboardSettingsProvider.
      ViewPresenter navigator = mochaIME.navigator;
      Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
      return navigator;
    }

    @Override
    public ToolbarListener getToolbarController() {
      MochaIME mochaIME = ime;
      Intrinsics.checkParameterIsNotNull(mochaIME, "mochaIME");
      ToolbarListener keyEventFilterRegistry = mochaIME.keyEventFilterRegistry;
      Objects.requireNonNull(keyEventFilterRegistry, "Cannot return null from a non-@Nullable @Provides method");
      return keyEventFilterRegistry;
    }

    @Override
    public ImeActions getImeActions() {
      MochaIME mochaIME = ime;
      Intrinsics.checkParameterIsNotNull(mochaIME, "mochaIME");
      // The same field configProvider yields.
      ImeActions inputAccess = mochaIME.inputAccess;
      Objects.requireNonNull(inputAccess, "Cannot return null from a non-@Nullable @Provides method");
      return inputAccess;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
      MochaIME mochaIME = ime;
      Intrinsics.checkParameterIsNotNull(mochaIME, "mochaIME");
      LifecycleRegistry lifecycleListenerRegistry = mochaIME.lifecycleListenerRegistry;
      Objects.requireNonNull(lifecycleListenerRegistry, "Cannot return null from a non-@Nullable @Provides method");
      return lifecycleListenerRegistry;
    }

    @Override
    public ClipboardState getClipboardState() {
      MochaIME mochaIME = ime;
      Intrinsics.checkParameterIsNotNull(mochaIME, "mochaIME");
      ClipboardState toolbarStateProvider = mochaIME.toolbarStateProvider;
      Objects.requireNonNull(toolbarStateProvider, "Cannot return null from a non-@Nullable @Provides method");
      return toolbarStateProvider;
    }

    @Override
    public KeyboardViewController getViewController() {
      MochaIME mochaIME = ime;
      Intrinsics.checkParameterIsNotNull(mochaIME, "mochaIME");
      // The same field keyboardLoaderProvider yields.
      KeyboardViewController overlayController = mochaIME.overlayController;
      Objects.requireNonNull(overlayController, "Cannot return null from a non-@Nullable @Provides method");
      return overlayController;
    }
  }

  /**
   * Child graph for one ActivationActivity: it holds one navigator provider read by every fragment
   * injector and by the activity's presenter, plus the five injector-factory providers that fill
   * the activity's dispatch map.
   */
  public static final class ActivationComponent {
    /**
     * The injector-factory providers pass this field rather than the component reference they
     * hold; both are the same object.
     */
    public final ActivationComponent self9 = this;

    public final AppComponent parent;

    public final ActivationActivity activity;

    /**
     * Yields a TcInjectorFactory, for ActivationSplashFragment.
     */
    public Provider<Object> injectorFactoryProvider;

    /**
     * Yields a ScInjectorFactory, for OnboardingFragment.
     */
    public Provider<Object> injectorProvider;

    /**
     * Yields an RcInjectorFactory, for ActivationFragment.
     */
    public Provider<Object> membersInjectorProvider;

    /**
     * Yields a VcInjectorFactory, for ActivationSwitchFragment.
     */
    public Provider<Object> factoryProvider;

    /**
     * Yields a UcInjectorFactory, for ActivationSuccessFragment.
     */
    public Provider<Object> activityProvider;

    public Provider<ActivationActivity> activityInstanceProvider;

    /**
     * ScopedProvider over a SwitchingProvider in mode 0 on the activity, the ConstantProvider
     * singleton and the parent's tracker provider.
     */
    public Provider<ActivationNavigator> keyboardProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ActivationComponent(AppComponent parent, ActivationActivity activity) {
      this.parent = parent;
      this.activity = activity;
      // These providers receive this before the constructor finishes; that works because they only
      // store it and read parent and self9 later, in get().
      this.injectorFactoryProvider = new TcInjectorFactoryProvider(this);
      this.injectorProvider = new ScInjectorFactoryProvider(this);
      this.membersInjectorProvider = new RcInjectorFactoryProvider(this);
      this.factoryProvider = new VcInjectorFactoryProvider(this);
      this.activityProvider = new UcInjectorFactoryProvider(this);
      // Checked only after the providers above exist, so a builder whose activity was never set
      // still fails here with "instance cannot be null".
      Objects.requireNonNull(activity, "instance cannot be null");
      InstanceProvider<ActivationActivity> activityInstance = new InstanceProvider<>(activity);
      this.activityInstanceProvider = activityInstance;
      ConstantProvider source = ConstantProvider.Holder.INSTANCE;
      Provider navigatorFactory =
          new SwitchingProvider(activityInstance, source, parent.statisticsProvider, 0);
      Object sentinel = ScopedProvider.UNINITIALIZED;
      this.keyboardProvider =
          !(navigatorFactory instanceof ScopedProvider) ? new ScopedProvider<>(navigatorFactory) : navigatorFactory;
    }

    /**
     * Gives the activity the injector of its five step fragments and its presenter, which shares
     * this component's navigator.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void inject(ActivationActivity instance) {
      // Each inject call builds a new map and a new dispatching injector, with one entry per
      // fragment class.
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
      // The raw casts let the Provider<Object> fields go into a map typed for injector factories.
      factories.put(ActivationSplashFragment.class, (Provider) injectorFactoryProvider);
      factories.put(OnboardingFragment.class, (Provider) injectorProvider);
      factories.put(ActivationFragment.class, (Provider) membersInjectorProvider);
      factories.put(ActivationSwitchFragment.class, (Provider) factoryProvider);
      factories.put(ActivationSuccessFragment.class, (Provider) activityProvider);
      instance.androidInjector =
          DispatchingAndroidInjector_Factory.newInstance(factories, Collections.emptyMap());
      // Built the same way as VcMembersInjector builds the switch fragment's presenter, so the
      // activity and that fragment get separate presenters over the same navigator provider.
      instance.presenter =
          new ActivationFlowPresenter(
              new OnBoardingPreferences(parent.context),
              parent.statisticsProvider.get(),
              OnboardingProvider.INSTANCE,
              keyboardProvider.get());
    }
  }

  /**
   * activity(...) must be called on the returned builder before build().
   */
  public ActivationComponentBuilder activationComponentBuilder() {
    return new ActivationComponentBuilder(this);
  }

  /**
   * Builds the activation graph for one activity.
   */
  public static final class ActivationComponentBuilder {
    public final AppComponent parent;

    /**
     * Stays null until activity(...) is called; build() then fails in the ActivationComponent
     * constructor.
     */
    public ActivationActivity activity;

    public ActivationComponentBuilder(AppComponent parent) {
      this.parent = parent;
    }

    /**
     * Returns this for chaining; calling it again replaces the activity.
     */
    public ActivationComponentBuilder activity(ActivationActivity activity) {
      this.activity = activity;
      return this;
    }

    public ActivationComponent build() {
      // Each build makes a new component, with its own navigator provider and injector-factory
      // providers.
      return new ActivationComponent(parent, activity);
    }
  }

  /**
   * Injects ActivationSuccessFragment with a presenter that also gets a fresh ActivationState and
   * the activity this component was built for.
   */
  public static final class UcMembersInjector implements MembersInjector {
    public final AppComponent appComponent;

    public final ActivationComponent activationComponent;

    public UcMembersInjector(AppComponent appComponent, ActivationComponent activationComponent,
        ActivationSuccessFragment instance) {
      this.appComponent = appComponent;
      this.activationComponent = activationComponent;
    }

    /**
     * The cast throws ClassCastException for anything other than an ActivationSuccessFragment;
     * every call replaces the presenter field with a new one.
     */
    @Override
    public void inject(Object instance) {
      ((ActivationSuccessFragment) instance).presenter =
          new ActivationSuccessPresenter(
              appComponent.statisticsProvider.get(),
              activationComponent.keyboardProvider.get(),
              AppComponent.createActivationState(appComponent),
              appComponent.context,
              OnboardingProvider.INSTANCE,
              activationComponent.activity);
    }
  }

  /**
   * Injects ActivationSwitchFragment with a presenter built from new preferences, the shared
   * tracker and the shared navigator.
   */
  public static final class VcMembersInjector implements MembersInjector {
    public final AppComponent appComponent;

    public final ActivationComponent activationComponent;

    public VcMembersInjector(AppComponent appComponent, ActivationComponent activationComponent,
        ActivationSwitchFragment instance) {
      this.appComponent = appComponent;
      this.activationComponent = activationComponent;
    }

    /**
     * The cast throws ClassCastException for anything other than an ActivationSwitchFragment; a
     * new presenter and new preferences are built per call.
     */
    @Override
    public void inject(Object instance) {
      ((ActivationSwitchFragment) instance).presenter =
          new ActivationFlowPresenter(
              new OnBoardingPreferences(appComponent.context),
              appComponent.statisticsProvider.get(),
              OnboardingProvider.INSTANCE,
              activationComponent.keyboardProvider.get());
    }
  }

  /**
   * Injects ActivationFragment. The presenter wraps a second, freshly built ActivationState.
   */
  public static final class RcMembersInjector implements MembersInjector {
    public final AppComponent appComponent;

    public final ActivationComponent activationComponent;

    public RcMembersInjector(AppComponent appComponent, ActivationComponent activationComponent,
        ActivationFragment instance) {
      this.appComponent = appComponent;
      this.activationComponent = activationComponent;
    }

    /**
     * Each call builds two ActivationStates, the outer presenter and the inner one from
     * createActivationState, both fed by the same tracker provider.
     */
    @Override
    public void inject(Object instance) {
      ((ActivationFragment) instance).presenter =
          new ActivationState(
              appComponent.statisticsProvider.get(),
              activationComponent.keyboardProvider.get(),
              AppComponent.createActivationState(appComponent));
    }
  }

  /**
   * Injects OnboardingFragment with a presenter over a new LinkLauncher, built the same way as
   * getSdkSettings, plus the shared tracker and navigator providers.
   */
  public static final class ScMembersInjector implements MembersInjector {
    public final AppComponent appComponent;

    public final ActivationComponent activationComponent;

    public ScMembersInjector(AppComponent appComponent, ActivationComponent activationComponent,
        OnboardingFragment instance) {
      this.appComponent = appComponent;
      this.activationComponent = activationComponent;
    }

    /**
     * The cast throws ClassCastException for anything other than an OnboardingFragment.
     */
    @Override
    public void inject(Object instance) {
      ((OnboardingFragment) instance).presenter =
          new OnboardingPresenter(
              new LinkLauncher(appComponent.context),
              OnboardingProvider.INSTANCE,
              appComponent.statisticsProvider.get(),
              activationComponent.keyboardProvider.get());
    }
  }

  /**
   * Injects ActivationSplashFragment with a new ActivationState and new onboarding analytics.
   */
  public static final class TcMembersInjector implements MembersInjector {
    public final AppComponent appComponent;

    public final ActivationComponent activationComponent;

    public TcMembersInjector(AppComponent appComponent, ActivationComponent activationComponent,
        ActivationSplashFragment instance) {
      this.appComponent = appComponent;
      this.activationComponent = activationComponent;
    }

    /**
     * The cast throws ClassCastException for anything other than an ActivationSplashFragment; the
     * presenter gets its own ActivationState rather than one shared with other fragments.
     */
    @Override
    public void inject(Object instance) {
      ((ActivationSplashFragment) instance).presenter =
          new ActivationPresenter(
              AppComponent.createActivationState(appComponent),
              activationComponent.keyboardProvider.get(),
              new OnboardingAnalytics(appComponent.context),
              appComponent.statisticsProvider.get());
    }
  }

  /**
   * Built by UcInjectorFactoryProvider; create validates the instance before binding a
   * UcMembersInjector to the same two graphs.
   */
  public static final class UcInjectorFactory implements MembersInjector.Factory {
    public final AppComponent appComponent;

    public final ActivationComponent activationComponent;

    public UcInjectorFactory(AppComponent appComponent, ActivationComponent activationComponent) {
      this.appComponent = appComponent;
      this.activationComponent = activationComponent;
    }

    @Override
    public MembersInjector create(Object instance) {
      // The cast runs first, so a wrong type throws ClassCastException; a null passes the cast and
      // is then stopped by requireNonNull.
      ActivationSuccessFragment fragment = (ActivationSuccessFragment) instance;
      Objects.requireNonNull(fragment);
      return new UcMembersInjector(appComponent, activationComponent, fragment);
    }
  }

  public static final class VcInjectorFactory implements MembersInjector.Factory {
    public final AppComponent appComponent;

    public final ActivationComponent activationComponent;

    public VcInjectorFactory(AppComponent appComponent, ActivationComponent activationComponent) {
      this.appComponent = appComponent;
      this.activationComponent = activationComponent;
    }

    @Override
    public MembersInjector create(Object instance) {
      // Same order as the other factories: a wrong type fails at the cast, a null at
      // requireNonNull.
      ActivationSwitchFragment fragment = (ActivationSwitchFragment) instance;
      Objects.requireNonNull(fragment);
      return new VcMembersInjector(appComponent, activationComponent, fragment);
    }
  }

  public static final class RcInjectorFactory implements MembersInjector.Factory {
    public final AppComponent appComponent;

    public final ActivationComponent activationComponent;

    public RcInjectorFactory(AppComponent appComponent, ActivationComponent activationComponent) {
      this.appComponent = appComponent;
      this.activationComponent = activationComponent;
    }

    @Override
    public MembersInjector create(Object instance) {
      // Same checks for ActivationFragment: ClassCastException for a wrong type,
      // NullPointerException for null.
      ActivationFragment fragment = (ActivationFragment) instance;
      Objects.requireNonNull(fragment);
      return new RcMembersInjector(appComponent, activationComponent, fragment);
    }
  }

  public static final class ScInjectorFactory implements MembersInjector.Factory {
    public final AppComponent appComponent;

    public final ActivationComponent activationComponent;

    public ScInjectorFactory(AppComponent appComponent, ActivationComponent activationComponent) {
      this.appComponent = appComponent;
      this.activationComponent = activationComponent;
    }

    @Override
    public MembersInjector create(Object instance) {
      // Same checks for OnboardingFragment before the injector is built.
      OnboardingFragment fragment = (OnboardingFragment) instance;
      Objects.requireNonNull(fragment);
      return new ScMembersInjector(appComponent, activationComponent, fragment);
    }
  }

  public static final class TcInjectorFactory implements MembersInjector.Factory {
    public final AppComponent appComponent;

    public final ActivationComponent activationComponent;

    public TcInjectorFactory(AppComponent appComponent, ActivationComponent activationComponent) {
      this.appComponent = appComponent;
      this.activationComponent = activationComponent;
    }

    @Override
    public MembersInjector create(Object instance) {
      // Same checks for ActivationSplashFragment before the injector is built.
      ActivationSplashFragment fragment = (ActivationSplashFragment) instance;
      Objects.requireNonNull(fragment);
      return new TcMembersInjector(appComponent, activationComponent, fragment);
    }
  }
}
