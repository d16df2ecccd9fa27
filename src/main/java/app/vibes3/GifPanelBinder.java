/*
 * Implements the injector's Provider contract for VibesGifPanel. The constructor only stores its
 * providers, and each get() call resolves five of them but passes presenterProvider itself through
 * vf.b_2.a without calling its get(). Nothing is cached, so every get() returns a distinct panel.
 */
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
public final class GifPanelBinder implements javax.inject.Provider<VibesGifPanel> {
    public final javax.inject.Provider<ImeActions> editorProvider;
    public final javax.inject.Provider<LifecycleRegistry> lifecycleProvider;
    public final javax.inject.Provider<GifMediaFilter> filterProvider;
    public final javax.inject.Provider<BaseSearchPresenter<VibesRepository.Vibe2, VibeItem>> presenterProvider;
    public final javax.inject.Provider<ViewPresenter> navigatorProvider;
    public final javax.inject.Provider<CallbackProvider> syncProvider;

    public GifPanelBinder(javax.inject.Provider<ImeActions> editorProvider, javax.inject.Provider<LifecycleRegistry> lifecycleProvider,
            javax.inject.Provider<GifMediaFilter> filterProvider,
            javax.inject.Provider<BaseSearchPresenter<VibesRepository.Vibe2, VibeItem>> presenterProvider,
            javax.inject.Provider<ViewPresenter> navigatorProvider, javax.inject.Provider<CallbackProvider> syncProvider) {
        this.editorProvider = editorProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.filterProvider = filterProvider;
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
        this.syncProvider = syncProvider;
    }

    @Override
    public VibesGifPanel get() {
        // Java evaluates these arguments left to right, so the providers are queried as editor,
        // lifecycle, filter, navigator, then sync. Each position must match the VibesGifPanel
        // constructor, and only the parameter types guard that.
        return new VibesGifPanel(editorProvider.get(), lifecycleProvider.get(), filterProvider.get(),
                vf.b_2.a(presenterProvider), navigatorProvider.get(), syncProvider.get());
    }
}
