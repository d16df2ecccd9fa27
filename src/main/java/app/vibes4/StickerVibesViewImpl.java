package app.vibes4;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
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
 * Builds the sticker panel's presenter, a StickerVibesView, from sixteen providers; each get()
 * call creates a new presenter. The portrait and landscape views are handed on as providers.
 */
public final class StickerVibesViewImpl implements eh.a_2<StickerVibesView> {
    public final eh.a_2<Context> contextProvider;
    public final eh.a_2<ClipboardState> toolbarProvider;
    public final eh.a_2<ImeActions> editorProvider;
    public final eh.a_2<LifecycleRegistry> lifecycleProvider;
    public final eh.a_2<DualSource> schedulersProvider;
    public final eh.a_2<ViewPresenter> navigatorProvider;
    public final eh.a_2<ErrorReporter> errorProvider;
    public final eh.a_2<KeyboardViewController> viewsProvider;
    public final eh.a_2<StickerVibesPresenter> buttonProvider;
    public final eh.a_2<ErrorBarSkeletonProvider> stylesProvider;
    public final eh.a_2<VibesRepository> repositoryProvider;
    public final eh.a_2<StickerMimeFilter> filterProvider;
    public final eh.a_2<VibeSharer> sharerProvider;
    public final eh.a_2<VibesScreen2> portraitProvider;
    public final eh.a_2<VibesView> landscapeProvider;
    public final eh.a_2<AnalyticsTracker> analyticsProvider;

    public StickerVibesViewImpl(eh.a_2<Context> contextProvider, eh.a_2<ClipboardState> toolbarProvider,
            eh.a_2<ImeActions> editorProvider, eh.a_2<LifecycleRegistry> lifecycleProvider,
            eh.a_2<DualSource> schedulersProvider, eh.a_2<ViewPresenter> navigatorProvider,
            eh.a_2<ErrorReporter> errorProvider, eh.a_2<KeyboardViewController> viewsProvider,
            eh.a_2<StickerVibesPresenter> buttonProvider, eh.a_2<ErrorBarSkeletonProvider> stylesProvider,
            eh.a_2<VibesRepository> repositoryProvider, eh.a_2<StickerMimeFilter> filterProvider,
            eh.a_2<VibeSharer> sharerProvider, eh.a_2<VibesScreen2> portraitProvider,
            eh.a_2<VibesView> landscapeProvider, eh.a_2<AnalyticsTracker> analyticsProvider) {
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
        this.analyticsProvider = analyticsProvider;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public StickerVibesView get() {
        return new StickerVibesView(contextProvider.get(), toolbarProvider.get(), editorProvider.get(),
                lifecycleProvider.get(), schedulersProvider.get(), navigatorProvider.get(), errorProvider.get(),
                viewsProvider.get(), buttonProvider.get(), stylesProvider.get(), repositoryProvider.get(),
                filterProvider.get(), sharerProvider.get(), (eh.a_2) portraitProvider, (eh.a_2) landscapeProvider,
                analyticsProvider.get());
    }
}
