/*
 * Implements the injector's Provider contract for GifVibesScreen. The constructor only stores
 * providers. Each get() resolves fifteen of them in argument order and forwards the portrait and
 * landscape providers unresolved, cast to the raw Provider type. No field changes after
 * construction and no instance is kept, so scoping and reuse depend on the providers passed in.
 */
package app.vibes3;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.connectivity.ConnectivityState;
import app.errors.ErrorReporter;
import app.events.ClipboardState;
import app.events.ImeActions;
import app.events.KeyboardViewController;
import app.events.LifecycleRegistry;
import app.events.ViewPresenter;
import app.keyboard.support.DualSource;
import app.vibes.VibesRepository;
import app.vibes2.VibeSharer;
import app.vibes2.VibesScreen2;
import app.vibes2.VibesView;
import app.widgets.ErrorBarSkeletonProvider;

/**
 * Builds the GIF panel's presenter, a GifVibesScreen, from seventeen providers; each get() call
 * creates a new presenter. The portrait and landscape views are handed on as providers.
 */
public final class GifVibesComponent implements javax.inject.Provider<GifVibesScreen> {
    public final javax.inject.Provider<Context> contextProvider;
    /**
     * Field names and types differ: toolbarProvider yields a ClipboardState, schedulersProvider a
     * DualSource, viewsProvider a KeyboardViewController and stylesProvider an
     * ErrorBarSkeletonProvider, so match bindings by declared type rather than name.
     */
    public final javax.inject.Provider<ClipboardState> toolbarProvider;
    public final javax.inject.Provider<ImeActions> editorProvider;
    public final javax.inject.Provider<LifecycleRegistry> lifecycleProvider;
    public final javax.inject.Provider<DualSource> schedulersProvider;
    public final javax.inject.Provider<ViewPresenter> navigatorProvider;
    public final javax.inject.Provider<ErrorReporter> errorProvider;
    public final javax.inject.Provider<KeyboardViewController> viewsProvider;
    /**
     * Yields a VibesGifPanel, the type GifPanelBinder produces. It is resolved on every get(), so
     * each screen receives whatever this provider returns at that moment.
     */
    public final javax.inject.Provider<VibesGifPanel> buttonProvider;
    public final javax.inject.Provider<ErrorBarSkeletonProvider> stylesProvider;
    public final javax.inject.Provider<VibesRepository> repositoryProvider;
    public final javax.inject.Provider<GifMediaFilter> filterProvider;
    public final javax.inject.Provider<VibeSharer> sharerProvider;
    /**
     * portraitProvider and landscapeProvider are stored like the others, but they are the two that
     * get() does not resolve. The screen receives the providers themselves.
     */
    public final javax.inject.Provider<VibesScreen2> portraitProvider;
    public final javax.inject.Provider<VibesView> landscapeProvider;
    public final javax.inject.Provider<ConnectivityState> connectivityProvider;
    public final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

    public GifVibesComponent(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ClipboardState> toolbarProvider,
            javax.inject.Provider<ImeActions> editorProvider, javax.inject.Provider<LifecycleRegistry> lifecycleProvider,
            javax.inject.Provider<DualSource> schedulersProvider, javax.inject.Provider<ViewPresenter> navigatorProvider,
            javax.inject.Provider<ErrorReporter> errorProvider, javax.inject.Provider<KeyboardViewController> viewsProvider,
            javax.inject.Provider<VibesGifPanel> buttonProvider, javax.inject.Provider<ErrorBarSkeletonProvider> stylesProvider,
            javax.inject.Provider<VibesRepository> repositoryProvider, javax.inject.Provider<GifMediaFilter> filterProvider,
            javax.inject.Provider<VibeSharer> sharerProvider, javax.inject.Provider<VibesScreen2> portraitProvider,
            javax.inject.Provider<VibesView> landscapeProvider, javax.inject.Provider<ConnectivityState> connectivityProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.toolbarProvider = toolbarProvider;
        this.editorProvider = editorProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.schedulersProvider = schedulersProvider;
        this.navigatorProvider = navigatorProvider;
        this.errorProvider = errorProvider;
        this.viewsProvider = viewsProvider;
        this.buttonProvider = buttonProvider;
        this.stylesProvider = stylesProvider;
        this.repositoryProvider = repositoryProvider;
        this.filterProvider = filterProvider;
        this.sharerProvider = sharerProvider;
        this.portraitProvider = portraitProvider;
        this.landscapeProvider = landscapeProvider;
        this.connectivityProvider = connectivityProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * The suppression covers the two raw Provider casts below, which drop the VibesScreen2 and
     * VibesView type arguments before they reach the constructor. A mismatched binding in those
     * positions would not be caught at compile time.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public GifVibesScreen get() {
        // Arguments are evaluated left to right, so providers are queried in exactly this
        // sequence. connectivityProvider and analyticsProvider resolve only after the two
        // unresolved view providers have been placed.
        return new GifVibesScreen(contextProvider.get(), toolbarProvider.get(), editorProvider.get(),
                lifecycleProvider.get(), schedulersProvider.get(), navigatorProvider.get(), errorProvider.get(),
                viewsProvider.get(), buttonProvider.get(), stylesProvider.get(), repositoryProvider.get(),
                filterProvider.get(), sharerProvider.get(), (javax.inject.Provider) portraitProvider, (javax.inject.Provider) landscapeProvider,
                connectivityProvider.get(), analyticsProvider.get());
    }
}
