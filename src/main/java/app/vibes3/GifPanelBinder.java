package app.vibes3;

import app.events.ImeActions;
import app.events.LifecycleRegistry;
import app.events.ViewPresenter;
import app.keyboard.vibes.BaseSearchPresenter;
import app.listeners.CallbackProvider;
import app.vibes.VibesRepository;
import app.vibes2.VibeItem;

/**
 * Builds the GIF toolbar button, a VibesGifPanel; its presenter is handed on lazily, so it is
 * only built when the panel is first opened.
 */
public final class GifPanelBinder implements eh.a_2<VibesGifPanel> {
    public final eh.a_2<ImeActions> editorProvider;
    public final eh.a_2<LifecycleRegistry> lifecycleProvider;
    public final eh.a_2<GifMediaFilter> filterProvider;
    public final eh.a_2<BaseSearchPresenter<VibesRepository.Vibe2, VibeItem>> presenterProvider;
    public final eh.a_2<ViewPresenter> navigatorProvider;
    public final eh.a_2<CallbackProvider> syncProvider;

    public GifPanelBinder(eh.a_2<ImeActions> editorProvider, eh.a_2<LifecycleRegistry> lifecycleProvider,
            eh.a_2<GifMediaFilter> filterProvider,
            eh.a_2<BaseSearchPresenter<VibesRepository.Vibe2, VibeItem>> presenterProvider,
            eh.a_2<ViewPresenter> navigatorProvider, eh.a_2<CallbackProvider> syncProvider) {
        this.editorProvider = editorProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.filterProvider = filterProvider;
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
        this.syncProvider = syncProvider;
    }

    @Override
    public VibesGifPanel get() {
        return new VibesGifPanel(editorProvider.get(), lifecycleProvider.get(), filterProvider.get(),
                vf.b_2.a(presenterProvider), navigatorProvider.get(), syncProvider.get());
    }
}
