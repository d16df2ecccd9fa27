/*
 * Implements the injector's Provider contract for StickerVibesPresenter and mirrors
 * GifPanelBinder. It takes a StickerMimeFilter where that class takes GifMediaFilter, and a
 * VibesRepository plus a DualSource where it takes a CallbackProvider. Each get() resolves six
 * providers and passes presenterProvider through vf.b_2.a without calling its get(), returning a
 * new StickerVibesPresenter every time.
 */
package app.vibes4;

import app.events.ImeActions;
import app.events.LifecycleRegistry;
import app.events.ViewPresenter;
import app.keyboard.support.DualSource;
import app.keyboard.vibes.BaseSearchPresenter;
import app.vibes.VibesRepository;
import app.vibes2.VibeItem;

/**
 * Builds the stickers toolbar button, a StickerVibesPresenter; its panel presenter is handed on
 * lazily, so it is only built when the panel is first opened.
 */
public final class StickerVibesBinder implements javax.inject.Provider<StickerVibesPresenter> {
    public final javax.inject.Provider<ImeActions> editorProvider;
    public final javax.inject.Provider<LifecycleRegistry> lifecycleProvider;
    public final javax.inject.Provider<StickerMimeFilter> filterProvider;
    public final javax.inject.Provider<BaseSearchPresenter<VibesRepository.Vibe2, VibeItem>> presenterProvider;
    public final javax.inject.Provider<ViewPresenter> navigatorProvider;
    public final javax.inject.Provider<VibesRepository> repositoryProvider;
    public final javax.inject.Provider<DualSource> schedulersProvider;

    public StickerVibesBinder(javax.inject.Provider<ImeActions> editorProvider, javax.inject.Provider<LifecycleRegistry> lifecycleProvider,
            javax.inject.Provider<StickerMimeFilter> filterProvider,
            javax.inject.Provider<BaseSearchPresenter<VibesRepository.Vibe2, VibeItem>> presenterProvider,
            javax.inject.Provider<ViewPresenter> navigatorProvider, javax.inject.Provider<VibesRepository> repositoryProvider,
            javax.inject.Provider<DualSource> schedulersProvider) {
        this.editorProvider = editorProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.filterProvider = filterProvider;
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public StickerVibesPresenter get() {
        // Argument positions must line up with the StickerVibesPresenter constructor.
        // repositoryProvider and schedulersProvider come last, after navigatorProvider, and are
        // evaluated in that left-to-right order.
        return new StickerVibesPresenter(editorProvider.get(), lifecycleProvider.get(), filterProvider.get(),
                vf.b_2.a(presenterProvider), navigatorProvider.get(), repositoryProvider.get(),
                schedulersProvider.get());
    }
}
