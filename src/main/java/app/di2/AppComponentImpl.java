/*
 * Assembles the javax.inject.Provider graph behind the keyboard's GIF, sticker and emoji vibes
 * screens from an AppComponent, a ControllerHost and two repositories passed to the constructor.
 * Fourteen nested classes each turn one host getter into a provider; every get() asks the host
 * again and throws NullPointerException on null. The constructor feeds these providers into
 * factories in dependency order and wraps selected providers in vf.b_2. It closes three circular
 * dependencies by creating an empty vf.a_2, passing it to one factory, and later calling vf.a_2.a
 * with it and the provider that needs that factory's output.
 */
package app.di2;

import android.content.Context;
import android.os.Handler;

import java.util.Objects;

import emoji.vibes.AdapterFactory;
import emoji.vibes.EmojiVibesPresenterFactory;
import emoji.vibes.EmojiVibesScreenFactory;
import emoji.vibes.LandscapeVibesSearchView;
import emoji.vibes.EmojiAdapter;
import emoji.vibes.EmojiKeyboardView;
import emoji.vibes.EmojiRepository;
import emoji.vibes.EmojiVibesPresenter;
import emoji.vibes.EmojiVibesScreen;
import emoji.vibes.EmojiView;
import emoji.vibes.EmojiKeyboardViewFactory;
import emoji.vibes.LandscapeVibesSearchViewFactory;
import emoji.vibes.SwitchingFactory;
import emoji.vibes.VibesController;

import app.events.ClipboardState;
import app.events.ControllerHost;
import app.events.ImeActions;
import app.events.KeyboardViewController;
import app.events.LifecycleRegistry;
import app.events.ViewPresenter;

import app.vibes2.VibesScreen2Factory;
import app.vibes2.VibeSharer;
import app.vibes2.VibeItem;
import app.vibes2.PlaceholderAdapter;
import app.vibes2.VibesAdapter;
import app.vibes2.VibesAdapter3;
import app.vibes2.AdapterDependenciesFactory;
import app.vibes2.VibesScreen2;
import app.vibes2.VibesScreen;
import app.vibes2.VibesView;
import app.vibes2.IntentVibesSender;
import app.vibes2.ContextHolder;
import app.vibes2.VibesScreenFactory;
import app.vibes2.VibeAdapterParamsFactory;
import app.vibes2.VibesViewFactory;
import app.vibes2.StylesHolderFactory;

import app.vibes.VibesRepository;
import app.keyboard.vibes.BaseSearchPresenter;
import app.keyboard.support.DualSource;
import app.keyboard.support.PopupController;
import app.keyboard.support.ToastPresenter;
import app.errors.ErrorMessageCreator;
import app.errors.ErrorReporter;
import app.widgets.ErrorBarSkeletonProvider;
import app.widgets.PulseAnimatorFactoryProvider;
import app.activation.SwitchingProvider;
import app.connectivity.ConnectivityState;
import app.listeners.CallbackProvider;
import app.analytics2.AnalyticsTracker;
import app.analytics2.AnalyticsProperties;
import app.provider.ServiceFactory;
import app.wallpapers.PackProviderFactory;
import app.keyboard.ui.AppComponent;
import app.keyboard.ui.KeyboardAbcStyle;
import app.keyboard.ui.KeyboardStyleFactory;
import app.vibes3.GifMediaFilter;
import app.vibes3.VibesGifPanel;
import app.vibes3.GifVibesScreen;
import app.vibes3.GifPanelBinder;
import app.vibes3.GifVibesComponent;
import app.vibes4.StickerMimeFilter;
import app.vibes4.StickerVibesPresenter;
import app.vibes4.StickerVibesView;
import app.vibes4.StickerVibesViewImpl;
import app.vibes4.StickerVibesBinder;
import app.theme.KeyboardBackgroundStyles;
import app.theme.EventTracker;
import keyboard.theme.ThemesRepository;
import news.NewsProvider;

public final class AppComponentImpl implements ComponentProvider {

    /**
     * Fields are public and reassignable, but each factory below keeps the provider objects that
     * were current when it was built, so replacing a field afterwards does not reach providers
     * already constructed.
     */
    public javax.inject.Provider<ImeActions> sessionConfig;
    public javax.inject.Provider<LifecycleRegistry> repoProvider;
    public javax.inject.Provider<Context> contextProvider;
    public javax.inject.Provider<ClipboardState> prefsProvider;
    public javax.inject.Provider<DualSource> networkProvider;
    public javax.inject.Provider<ViewPresenter> httpProvider;
    public javax.inject.Provider<Handler> handlerProvider;
    public javax.inject.Provider<ToastPresenter> schedulerProvider;
    public javax.inject.Provider<ErrorMessageCreator> eventBusProvider;
    public javax.inject.Provider<ErrorReporter> storageProvider;
    public javax.inject.Provider<KeyboardViewController> settingsProvider;
    public javax.inject.Provider<VibesGifPanel> cacheProvider;
    public javax.inject.Provider<ThemesRepository> mediaProvider;
    public javax.inject.Provider<ErrorBarSkeletonProvider> stickerRepo;
    public javax.inject.Provider<VibesRepository> dispatcherProvider;
    public javax.inject.Provider<IntentVibesSender> stickerDb;
    public javax.inject.Provider<ContextHolder> stickerApi;
    public javax.inject.Provider<AnalyticsProperties> accountProvider;
    public javax.inject.Provider<VibeSharer> packProvider;
    public javax.inject.Provider<VibesAdapter3.AdapterDependencies> factoryProvider;
    public javax.inject.Provider<KeyboardBackgroundStyles> downloadProvider;
    public javax.inject.Provider<PopupController> sessionProvider;
    public javax.inject.Provider<KeyboardAbcStyle> bootstrapProvider;
    public javax.inject.Provider<PlaceholderAdapter.StylesHolder> cursorProvider;
    public javax.inject.Provider<VibesScreen> stickerCache;
    public javax.inject.Provider<VibesScreen2> uploadProvider;
    public javax.inject.Provider<VibesAdapter.VibeAdapterParams> reportProvider;
    public javax.inject.Provider<VibesView> syncProvider;
    public javax.inject.Provider<ConnectivityState> eventProvider;
    public javax.inject.Provider<AnalyticsTracker> authProvider;
    public javax.inject.Provider<GifVibesScreen> ioProvider;
    public javax.inject.Provider<BaseSearchPresenter<VibesRepository.Vibe2, VibeItem>> stickerCollectionProvider;
    public javax.inject.Provider<CallbackProvider> logProvider;
    public javax.inject.Provider<StickerMimeFilter> sessionStoreProvider;
    public javax.inject.Provider<StickerVibesPresenter> queueProvider;
    public javax.inject.Provider<StickerVibesView> messageProvider;
    public javax.inject.Provider<BaseSearchPresenter<VibesRepository.Vibe2, VibeItem>> chatProvider;
    public javax.inject.Provider<EmojiVibesScreen> notifierProvider;
    public javax.inject.Provider<EmojiRepository> pollProvider;
    public javax.inject.Provider<EmojiAdapter.EmojiAdapterFactory> pushProvider;
    public javax.inject.Provider<KeyboardStyleFactory> lifecycleProvider;
    public javax.inject.Provider<EventTracker> trackerProvider;
    public javax.inject.Provider<EmojiKeyboardView> sendProvider;
    public javax.inject.Provider<emoji.vibes.VibesView> tokenProvider;
    public javax.inject.Provider<LandscapeVibesSearchView> trackableProvider;
    public javax.inject.Provider<VibesController> statusProvider;
    public javax.inject.Provider<EmojiVibesPresenter> linkProvider;
    public javax.inject.Provider<BaseSearchPresenter<EmojiRepository.Emoji, EmojiView>> feedProvider;
    public javax.inject.Provider<GifMediaFilter> clockProvider;

    /**
     * Statements must stay in this order: each factory reads fields assigned earlier, and a field
     * read before its assignment is still null, so moving a line up would pass null into that
     * factory.
     */
    public AppComponentImpl(AppComponent component, ControllerHost aKeyboardController, VibesRepository vibeRepository, EmojiRepository mockLiveBindKeyboardRepository) {
        // sessionConfig, repoProvider, prefsProvider, httpProvider, settingsProvider and
        // accountProvider read from the ControllerHost; contextProvider and the other host-backed
        // providers read from the AppComponent.
        this.sessionConfig = new SessionConfigProvider(aKeyboardController);
        this.repoProvider = new RepoProvider(aKeyboardController);
        this.contextProvider = new ContextProvider(component);
        // The int passed to NewsProvider, SwitchingFactory, ServiceFactory and similar factories
        // selects which object the shared factory class builds, so the same class with different
        // numbers yields different types.
        this.clockProvider = new NewsProvider(contextProvider, 6);
        this.prefsProvider = new PrefsProvider(aKeyboardController);
        this.networkProvider = new NetworkProvider(component);
        this.httpProvider = new HttpProvider(aKeyboardController);
        this.handlerProvider = new HandlerProvider(component);
        // SwitchingFactory.create needs both the ToastPresenter and ErrorMessageCreator providers
        // to build the ErrorReporter provider, so these three assignments keep this order.
        this.schedulerProvider = ServiceFactory.create(contextProvider, handlerProvider);
        this.eventBusProvider = NewsProvider.create(contextProvider);
        this.storageProvider = SwitchingFactory.create(schedulerProvider, eventBusProvider);
        this.settingsProvider = new SettingsProvider(aKeyboardController);
        // Created empty because GifVibesComponent needs it before its real source exists; that
        // source is the GifPanelBinder, which depends on stickerCollectionProvider, and
        // stickerCollectionProvider is built from GifVibesComponent's own provider.
        this.cacheProvider = new vf.a_2<>();
        this.mediaProvider = new MediaProvider(component);
        // Declared as a raw Provider so the result of the instanceof choice below can be stored in
        // the typed stickerRepo field with only an unchecked warning.
        javax.inject.Provider skeletonFactory = new SwitchingFactory(mediaProvider, contextProvider, 1);
        Object sentinel = vf.b_2.c;
        // cache the created instance unless the factory already does
        this.stickerRepo = !(skeletonFactory instanceof vf.b_2) ? new vf.b_2<>(skeletonFactory) : skeletonFactory;
        // Checked at construction time, unlike the host-backed providers, which check on get(); a
        // null VibesRepository throws NullPointerException with this message before
        // dispatcherProvider is created.
        Objects.requireNonNull(vibeRepository, "instance cannot be null");
        // vf.c_2 must implement Provider<VibesRepository> to fit this field, so the caller's
        // repository can be handed to factories that expect a provider.
        this.dispatcherProvider = new vf.c_2<>(vibeRepository);
        // The IntentVibesSender and ContextHolder providers are built only to be passed to
        // PackProviderFactory, together with sessionConfig, dispatcherProvider and
        // accountProvider.
        this.stickerDb = new NewsProvider(contextProvider, 5);
        this.stickerApi = new NewsProvider(contextProvider, 4);
        this.accountProvider = new AccountProvider(aKeyboardController);
        this.packProvider = new PackProviderFactory(sessionConfig, stickerDb, stickerApi, dispatcherProvider, accountProvider, 2);
        // AdapterDependenciesFactory and, further down, VibeAdapterParamsFactory take the same
        // pair of inputs: PulseAnimatorFactoryProvider.Holder.INSTANCE and stickerRepo.
        this.factoryProvider = new AdapterDependenciesFactory(PulseAnimatorFactoryProvider.Holder.INSTANCE, stickerRepo);
        // Built from mediaProvider alone, then shared by VibesScreenFactory, VibesViewFactory, the
        // SwitchingProvider for lifecycleProvider, EmojiKeyboardViewFactory and
        // LandscapeVibesSearchViewFactory.
        this.downloadProvider = NewsProvider.createSingle(mediaProvider);
        // PopupController provider built from the handler and the context; VibesScreenFactory and
        // EmojiKeyboardViewFactory both take it.
        this.sessionProvider = new ServiceFactory(handlerProvider, contextProvider, 3);
        this.bootstrapProvider = new BootstrapProvider(component);
        this.cursorProvider = new StylesHolderFactory(stickerRepo);
        // The VibesScreen provider needs nine inputs, all assigned above; stickerCache then feeds
        // both VibesScreen2Factory and VibesViewFactory.
        this.stickerCache = new VibesScreenFactory(contextProvider, settingsProvider, sessionConfig, stickerRepo, downloadProvider, handlerProvider, sessionProvider, bootstrapProvider, cursorProvider);
        this.uploadProvider = new VibesScreen2Factory(contextProvider, settingsProvider, factoryProvider, stickerCache);
        this.reportProvider = new VibeAdapterParamsFactory(PulseAnimatorFactoryProvider.Holder.INSTANCE, stickerRepo);
        // VibesView depends on stickerCache and reportProvider, so it has to come after both.
        this.syncProvider = new VibesViewFactory(settingsProvider, stickerCache, contextProvider, stickerRepo, downloadProvider, reportProvider);
        this.eventProvider = new EventProvider(component);
        this.authProvider = new AuthProvider(component);
        // Receives cacheProvider before vf.a_2.a has been called with it, along with sixteen other
        // providers assigned above.
        this.ioProvider = new GifVibesComponent(contextProvider, prefsProvider, sessionConfig, repoProvider, networkProvider, httpProvider, storageProvider, settingsProvider, cacheProvider, stickerRepo, dispatcherProvider, clockProvider, packProvider, uploadProvider, syncProvider, eventProvider, authProvider);
        javax.inject.Provider ioScoped = ioProvider;
        // Uses the same instanceof guard as stickerRepo; the raw local lets the GifVibesScreen
        // provider be stored in a field typed for BaseSearchPresenter without a cast.
        this.stickerCollectionProvider = !(ioScoped instanceof vf.b_2) ? new vf.b_2<>(ioScoped) : ioScoped;
        this.logProvider = new LogProvider(component);
        // GifPanelBinder reads stickerCollectionProvider, so it can only be built after ioProvider
        // has been wrapped.
        javax.inject.Provider bind = new GifPanelBinder(sessionConfig, repoProvider, clockProvider, stickerCollectionProvider, httpProvider, logProvider);
        // Completes the GIF cycle: cacheProvider, already held by GifVibesComponent, is passed to
        // vf.a_2.a with the GifPanelBinder provider, which is wrapped in vf.b_2 unless it already
        // is one.
        vf.a_2.a(cacheProvider, !(bind instanceof vf.b_2) ? new vf.b_2<>(bind) : bind);
        this.sessionStoreProvider = new NewsProvider(contextProvider, 7);
        // Sticker counterpart of cacheProvider: StickerVibesViewImpl receives it empty, and it is
        // paired with the StickerVibesBinder provider only after chatProvider exists.
        this.queueProvider = new vf.a_2<>();
        this.messageProvider = new StickerVibesViewImpl(contextProvider, prefsProvider, sessionConfig, repoProvider, networkProvider, httpProvider, storageProvider, settingsProvider, queueProvider, stickerRepo, dispatcherProvider, sessionStoreProvider, packProvider, uploadProvider, syncProvider, authProvider);
        javax.inject.Provider messageScoped = messageProvider;
        this.chatProvider = !(messageScoped instanceof vf.b_2) ? new vf.b_2<>(messageScoped) : messageScoped;
        // StickerVibesBinder takes chatProvider, the wrapped messageProvider, so the sticker view
        // has to be built before its binder.
        javax.inject.Provider stickerBinder = new StickerVibesBinder(sessionConfig, repoProvider, sessionStoreProvider, chatProvider, httpProvider, dispatcherProvider, networkProvider);
        vf.a_2.a(queueProvider, !(stickerBinder instanceof vf.b_2) ? new vf.b_2<>(stickerBinder) : stickerBinder);
        // Emoji counterpart: EmojiVibesPresenterFactory receives it empty, and it is paired with
        // the EmojiVibesScreenFactory provider at the end of the constructor.
        this.notifierProvider = new vf.a_2<>();
        // Same construction-time null check as for vibeRepository, this time for the
        // EmojiRepository argument.
        Objects.requireNonNull(mockLiveBindKeyboardRepository, "instance cannot be null");
        this.pollProvider = new vf.c_2<>(mockLiveBindKeyboardRepository);
        this.pushProvider = new AdapterFactory(PulseAnimatorFactoryProvider.Holder.INSTANCE);
        // KeyboardStyleFactory provider built from context, media and downloadProvider;
        // trackerProvider on the next line depends on it, and EmojiKeyboardViewFactory in turn
        // uses trackerProvider.
        this.lifecycleProvider = new SwitchingProvider(contextProvider, mediaProvider, downloadProvider, 1);
        this.trackerProvider = new ServiceFactory(contextProvider, lifecycleProvider, 2);
        this.sendProvider = new EmojiKeyboardViewFactory(contextProvider, settingsProvider, sessionConfig, stickerRepo, downloadProvider, handlerProvider, sessionProvider, pushProvider, bootstrapProvider, trackerProvider);
        // emoji.vibes.VibesView provider built from settingsProvider and sendProvider, so
        // sendProvider must be assigned first; trackableProvider also reads sendProvider.
        this.tokenProvider = new SwitchingFactory(settingsProvider, sendProvider, 0);
        this.trackableProvider = new LandscapeVibesSearchViewFactory(contextProvider, settingsProvider, sendProvider, pushProvider, stickerRepo, downloadProvider);
        // VibesController provider combining sessionConfig, the emoji repository provider and
        // accountProvider.
        this.statusProvider = new SwitchingProvider(sessionConfig, pollProvider, accountProvider, 2);
        // tokenProvider and trackableProvider are cast to raw Provider for this call, which drops
        // compile-time checking of their element types.
        this.linkProvider = new emoji.vibes.EmojiVibesPresenterFactory(contextProvider, prefsProvider, sessionConfig, repoProvider, networkProvider, httpProvider, storageProvider, settingsProvider, notifierProvider, stickerRepo, pollProvider, (javax.inject.Provider) tokenProvider, (javax.inject.Provider) trackableProvider, statusProvider, authProvider);
        javax.inject.Provider linkScoped = linkProvider;
        // Cached so EmojiVibesScreenFactory and the emoji component share one presenter.
        this.feedProvider = !(linkScoped instanceof vf.b_2) ? new vf.b_2<>(linkScoped) : linkScoped;
        // EmojiVibesScreenFactory reads feedProvider, so it is created only after the presenter
        // provider has been wrapped.
        javax.inject.Provider emojiVibesScreenFactory = new EmojiVibesScreenFactory(sessionConfig, feedProvider, httpProvider, repoProvider);
        // Last step: notifierProvider, passed earlier to EmojiVibesPresenterFactory, is paired
        // through vf.a_2.a with the screen provider, which is wrapped in vf.b_2 unless it already
        // is one.
        vf.a_2.a(notifierProvider, !(emojiVibesScreenFactory instanceof vf.b_2) ? new vf.b_2<>(emojiVibesScreenFactory) : emojiVibesScreenFactory);
    }

    /**
     * Supplies the ControllerHost's ImeActions by calling getImeActions on every get(), so a host
     * that changes its answer is seen at once; nothing is cached here.
     */
    public static final class SessionConfigProvider implements javax.inject.Provider<ImeActions> {

        public final ControllerHost host;

        public SessionConfigProvider(ControllerHost host) {
            this.host = host;
        }

        @Override
        public ImeActions get() {
            ImeActions mockKeyboardController = host.getImeActions();
            // A null from the host becomes a NullPointerException at get() time, in whatever code
            // asked for the value, not when the provider is constructed.
            Objects.requireNonNull(mockKeyboardController, "Cannot return null from a non-@Nullable component method");
            return mockKeyboardController;
        }
    }

    /**
     * LifecycleRegistry from host.getLifecycle(); repoProvider goes to the GIF, sticker and emoji
     * factories and binders alike.
     */
    public static final class RepoProvider implements javax.inject.Provider<LifecycleRegistry> {

        public final ControllerHost host;

        public RepoProvider(ControllerHost host) {
            this.host = host;
        }

        @Override
        public LifecycleRegistry get() {
            LifecycleRegistry lifecycleRepository = host.getLifecycle();
            Objects.requireNonNull(lifecycleRepository, "Cannot return null from a non-@Nullable component method");
            return lifecycleRepository;
        }
    }

    /**
     * Context from AppComponent.getContext(), fetched on each get(); contextProvider is among the
     * first fields assigned because many factories below take it.
     */
    public static final class ContextProvider implements javax.inject.Provider<Context> {

        public final AppComponent component;

        public ContextProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Context get() {
            Context appCtx = component.getContext();
            Objects.requireNonNull(appCtx, "Cannot return null from a non-@Nullable component method");
            return appCtx;
        }
    }

    /**
     * ClipboardState from host.getClipboardState(), passed to the GIF, sticker and emoji view or
     * presenter factories.
     */
    public static final class PrefsProvider implements javax.inject.Provider<ClipboardState> {

        public final ControllerHost host;

        public PrefsProvider(ControllerHost host) {
            this.host = host;
        }

        @Override
        public ClipboardState get() {
            ClipboardState prefServiceRegister = host.getClipboardState();
            Objects.requireNonNull(prefServiceRegister, "Cannot return null from a non-@Nullable component method");
            return prefServiceRegister;
        }
    }

    /**
     * ViewPresenter comes from host.getHeaderController(); httpProvider reaches the three vibes
     * components, both binders and EmojiVibesScreenFactory.
     */
    public static final class HttpProvider implements javax.inject.Provider<ViewPresenter> {

        public final ControllerHost host;

        public HttpProvider(ControllerHost host) {
            this.host = host;
        }

        @Override
        public ViewPresenter get() {
            ViewPresenter httpClientCreator = host.getHeaderController();
            Objects.requireNonNull(httpClientCreator, "Cannot return null from a non-@Nullable component method");
            return httpClientCreator;
        }
    }

    /**
     * DualSource from component.getSdkAnalytics(); used by the GIF and sticker components,
     * StickerVibesBinder and the emoji presenter factory.
     */
    public static final class NetworkProvider implements javax.inject.Provider<DualSource> {

        public final AppComponent component;

        public NetworkProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public DualSource get() {
            DualSource networkEventTracker = component.getSdkAnalytics();
            Objects.requireNonNull(networkEventTracker, "Cannot return null from a non-@Nullable component method");
            return networkEventTracker;
        }
    }

    /**
     * Handler from component.getHandler(); ServiceFactory uses it for both the ToastPresenter and
     * PopupController providers.
     */
    public static final class HandlerProvider implements javax.inject.Provider<Handler> {

        public final AppComponent component;

        public HandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Handler get() {
            Handler mainThreadScheduler = component.getHandler();
            Objects.requireNonNull(mainThreadScheduler, "Cannot return null from a non-@Nullable component method");
            return mainThreadScheduler;
        }
    }

    /**
     * KeyboardViewController from host.getViewController(); an input to the screen and view
     * factories and to the three vibes components.
     */
    public static final class SettingsProvider implements javax.inject.Provider<KeyboardViewController> {

        public final ControllerHost host;

        public SettingsProvider(ControllerHost host) {
            this.host = host;
        }

        @Override
        public KeyboardViewController get() {
            KeyboardViewController iKeyboardAction = host.getViewController();
            Objects.requireNonNull(iKeyboardAction, "Cannot return null from a non-@Nullable component method");
            return iKeyboardAction;
        }
    }

    /**
     * ThemesRepository from component.getRepository(); it feeds the stickerRepo factory,
     * downloadProvider and lifecycleProvider.
     */
    public static final class MediaProvider implements javax.inject.Provider<ThemesRepository> {

        public final AppComponent component;

        public MediaProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ThemesRepository get() {
            ThemesRepository gifService = component.getRepository();
            Objects.requireNonNull(gifService, "Cannot return null from a non-@Nullable component method");
            return gifService;
        }
    }

    /**
     * AnalyticsProperties from host.getKeyboardSettings(); read by PackProviderFactory and by the
     * SwitchingProvider behind statusProvider.
     */
    public static final class AccountProvider implements javax.inject.Provider<AnalyticsProperties> {

        public final ControllerHost host;

        public AccountProvider(ControllerHost host) {
            this.host = host;
        }

        @Override
        public AnalyticsProperties get() {
            AnalyticsProperties aKeyboardSettings = host.getKeyboardSettings();
            Objects.requireNonNull(aKeyboardSettings, "Cannot return null from a non-@Nullable component method");
            return aKeyboardSettings;
        }
    }

    /**
     * KeyboardAbcStyle from component.getKeyboardStyle(), used only by VibesScreenFactory and
     * EmojiKeyboardViewFactory.
     */
    public static final class BootstrapProvider implements javax.inject.Provider<KeyboardAbcStyle> {

        public final AppComponent component;

        public BootstrapProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public KeyboardAbcStyle get() {
            KeyboardAbcStyle keyboardAbcStyle = component.getKeyboardStyle();
            Objects.requireNonNull(keyboardAbcStyle, "Cannot return null from a non-@Nullable component method");
            return keyboardAbcStyle;
        }
    }

    /**
     * CallbackProvider from component.getConfig(); GifPanelBinder is its only consumer in this
     * graph.
     */
    public static final class LogProvider implements javax.inject.Provider<CallbackProvider> {

        public final AppComponent component;

        public LogProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public CallbackProvider get() {
            CallbackProvider logInterceptor = component.getConfig();
            Objects.requireNonNull(logInterceptor, "Cannot return null from a non-@Nullable component method");
            return logInterceptor;
        }
    }

    /**
     * ConnectivityState from component.getAnalytics(), passed only to GifVibesComponent.
     */
    public static final class EventProvider implements javax.inject.Provider<ConnectivityState> {

        public final AppComponent component;

        public EventProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ConnectivityState get() {
            ConnectivityState connectivityManagerCreator = component.getAnalytics();
            Objects.requireNonNull(connectivityManagerCreator, "Cannot return null from a non-@Nullable component method");
            return connectivityManagerCreator;
        }
    }

    /**
     * AnalyticsTracker from component.getExperiments(), given to the GIF, sticker and emoji
     * components.
     */
    public static final class AuthProvider implements javax.inject.Provider<AnalyticsTracker> {

        public final AppComponent component;

        public AuthProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AnalyticsTracker get() {
            AnalyticsTracker authService = component.getExperiments();
            Objects.requireNonNull(authService, "Cannot return null from a non-@Nullable component method");
            return authService;
        }
    }
}
