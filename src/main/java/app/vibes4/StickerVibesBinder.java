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
public final class StickerVibesBinder implements eh.a_2<StickerVibesPresenter> {
    public final eh.a_2<ImeActions> editorProvider;
    public final eh.a_2<LifecycleRegistry> lifecycleProvider;
    public final eh.a_2<StickerMimeFilter> filterProvider;
    public final eh.a_2<BaseSearchPresenter<VibesRepository.Vibe2, VibeItem>> presenterProvider;
    public final eh.a_2<ViewPresenter> navigatorProvider;
    public final eh.a_2<VibesRepository> repositoryProvider;
    public final eh.a_2<DualSource> schedulersProvider;

    public StickerVibesBinder(eh.a_2<ImeActions> editorProvider, eh.a_2<LifecycleRegistry> lifecycleProvider,
            eh.a_2<StickerMimeFilter> filterProvider,
            eh.a_2<BaseSearchPresenter<VibesRepository.Vibe2, VibeItem>> presenterProvider,
            eh.a_2<ViewPresenter> navigatorProvider, eh.a_2<VibesRepository> repositoryProvider,
            eh.a_2<DualSource> schedulersProvider) {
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
        return new StickerVibesPresenter(editorProvider.get(), lifecycleProvider.get(), filterProvider.get(),
                vf.b_2.a(presenterProvider), navigatorProvider.get(), repositoryProvider.get(),
                schedulersProvider.get());
    }
}
