/*
 * Builds an EmojiVibesPresenter for dependency injection. It holds fifteen providers, resolves
 * thirteen of them on each get(), and passes the two search-controller providers through
 * unresolved. Field names do not follow the types they provide, so the type argument of each
 * field, not its name, tells which constructor parameter it feeds.
 */
package emoji.vibes;

import android.content.Context;
import app.analytics2.AnalyticsTracker;
import app.errors.ErrorReporter;
import app.events.ClipboardState;
import app.events.ImeActions;
import app.events.KeyboardViewController;
import app.events.LifecycleRegistry;
import app.events.ViewPresenter;
import app.keyboard.support.DualSource;
import app.keyboard.vibes.VibesLandSearchController;
import app.keyboard.vibes.VibesSearchPortraitController;
import app.widgets.ErrorBarSkeletonProvider;

/**
 * Builds an EmojiVibesPresenter from fifteen providers. The argument order in get() must match the
 * EmojiVibesPresenter constructor, because several parameters share a type family.
 */
public final class EmojiVibesPresenterFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;
    /**
     * Supplies the ClipboardState that becomes the presenter's toolbar argument.
     */
    public final javax.inject.Provider<ClipboardState> settingsProvider2;
    /**
     * Supplies the ImeActions the presenter keeps as editor, whose locale its searches use.
     */
    public final javax.inject.Provider<ImeActions> cacheProvider;
    /**
     * Supplies the LifecycleRegistry passed as lifecycle.
     */
    public final javax.inject.Provider<LifecycleRegistry> themeProvider;
    /**
     * Supplies the DualSource whose first and second members selectSection uses for subscribing
     * and observing.
     */
    public final javax.inject.Provider<DualSource> layoutProvider;
    /**
     * Supplies the ViewPresenter passed as navigator.
     */
    public final javax.inject.Provider<ViewPresenter> preferenceProvider;
    /**
     * Supplies the ErrorReporter passed to the base presenter.
     */
    public final javax.inject.Provider<ErrorReporter> themeRepoProvider;
    /**
     * Supplies the KeyboardViewController passed as viewsHandler.
     */
    public final javax.inject.Provider<KeyboardViewController> networkProvider;
    /**
     * Supplies the EmojiVibesScreen, passed in the constructor's button position.
     */
    public final javax.inject.Provider<EmojiVibesScreen> sessionProvider;
    /**
     * Supplies the ErrorBarSkeletonProvider passed as styles.
     */
    public final javax.inject.Provider<ErrorBarSkeletonProvider> dataProvider;
    /**
     * dataProvider2 and dataProvider are unrelated: this one gives the EmojiRepository, the other
     * the ErrorBarSkeletonProvider.
     */
    public final javax.inject.Provider<EmojiRepository> dataProvider2;
    public final javax.inject.Provider<VibesSearchPortraitController<EmojiView>> listProvider;
    public final javax.inject.Provider<VibesLandSearchController<EmojiView>> multiProvider;
    /**
     * Supplies the VibesController that fetchDetails uses to send the chosen emoji.
     */
    public final javax.inject.Provider<VibesController> syncProvider;
    /**
     * Supplies the AnalyticsTracker, the constructor's last argument.
     */
    public final javax.inject.Provider<AnalyticsTracker> searchProvider;

    /**
     * Only stores the providers, and no dependency is resolved until get() runs.
     */
    public EmojiVibesPresenterFactory(javax.inject.Provider<Context> contextProvider,
                            javax.inject.Provider<ClipboardState> settingsProvider2,
                            javax.inject.Provider<ImeActions> cacheProvider,
                            javax.inject.Provider<LifecycleRegistry> themeProvider,
                            javax.inject.Provider<DualSource> layoutProvider,
                            javax.inject.Provider<ViewPresenter> preferenceProvider,
                            javax.inject.Provider<ErrorReporter> themeRepoProvider,
                            javax.inject.Provider<KeyboardViewController> networkProvider,
                            javax.inject.Provider<EmojiVibesScreen> sessionProvider,
                            javax.inject.Provider<ErrorBarSkeletonProvider> dataProvider,
                            javax.inject.Provider<EmojiRepository> dataProvider2,
                            javax.inject.Provider<VibesSearchPortraitController<EmojiView>> listProvider,
                            javax.inject.Provider<VibesLandSearchController<EmojiView>> multiProvider,
                            javax.inject.Provider<VibesController> syncProvider,
                            javax.inject.Provider<AnalyticsTracker> searchProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider2 = settingsProvider2;
        this.cacheProvider = cacheProvider;
        this.themeProvider = themeProvider;
        this.layoutProvider = layoutProvider;
        this.preferenceProvider = preferenceProvider;
        this.themeRepoProvider = themeRepoProvider;
        this.networkProvider = networkProvider;
        this.sessionProvider = sessionProvider;
        this.dataProvider = dataProvider;
        this.dataProvider2 = dataProvider2;
        this.listProvider = listProvider;
        this.multiProvider = multiProvider;
        this.syncProvider = syncProvider;
        this.searchProvider = searchProvider;
    }

    @Override
    public Object get() {
        // Each resolved provider is read once per call, in the constructor's parameter order.
        Context context = contextProvider.get();
        ClipboardState clipboardState = settingsProvider2.get();
        ImeActions imeActions = cacheProvider.get();
        LifecycleRegistry lifecycleRegistry = themeProvider.get();
        DualSource dualSource = layoutProvider.get();
        ViewPresenter viewPresenter = preferenceProvider.get();
        ErrorReporter errorReporter = themeRepoProvider.get();
        KeyboardViewController keyboardViewController = networkProvider.get();
        EmojiVibesScreen emojiVibesScreen = sessionProvider.get();
        ErrorBarSkeletonProvider errorBarSkeletonProvider = dataProvider.get();
        // The repository is the presenter's source of categories, sections, recent emojis and
        // search results.
        EmojiRepository emojiRepository = dataProvider2.get();
        // The portrait and landscape search controllers are passed on as providers, not instances.
        // The host decides when to create them, and may never create them.
        javax.inject.Provider<VibesSearchPortraitController<EmojiView>> listProvider = this.listProvider;
        // The presenter calls get() on one of these each time createHolder runs, choosing by the
        // orientation at that moment.
        javax.inject.Provider<VibesLandSearchController<EmojiView>> multiProvider = this.multiProvider;
        // The local named databaseConnection holds the VibesController, the fourteenth constructor
        // argument.
        VibesController databaseConnection = syncProvider.get();
        AnalyticsTracker analyticsTracker = searchProvider.get();
        // A new host is created on every call. Sharing, if any, has to come from the scoping of
        // the providers passed in.
        return new EmojiVibesPresenter(context, clipboardState, imeActions, lifecycleRegistry, dualSource, viewPresenter, errorReporter, keyboardViewController, emojiVibesScreen, errorBarSkeletonProvider, emojiRepository, listProvider, multiProvider, databaseConnection, analyticsTracker);
    }
}
