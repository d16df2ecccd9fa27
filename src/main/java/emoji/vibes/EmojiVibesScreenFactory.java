/*
 * Provides a new EmojiVibesScreen on each get() call, built from four injected providers. Three
 * providers are resolved at once. The search presenter provider is never called here: it is handed
 * to vf.b_2.a, and the screen receives the resulting dagger.Lazy in place of a built presenter.
 */
package emoji.vibes;

import app.events.ImeActions;
import app.events.LifecycleRegistry;
import app.events.ViewPresenter;
import app.keyboard.vibes.BaseSearchPresenter;

public final class EmojiVibesScreenFactory implements javax.inject.Provider {
    public final javax.inject.Provider<ImeActions> configProvider;
    public final javax.inject.Provider<BaseSearchPresenter<EmojiRepository.Emoji, EmojiView>> pipelineProvider;
    public final javax.inject.Provider<ViewPresenter> storeProvider;
    public final javax.inject.Provider<LifecycleRegistry> settingsProvider;

    public EmojiVibesScreenFactory(javax.inject.Provider<ImeActions> configProvider,
                         javax.inject.Provider<BaseSearchPresenter<EmojiRepository.Emoji, EmojiView>> pipelineProvider,
                         javax.inject.Provider<ViewPresenter> storeProvider,
                         javax.inject.Provider<LifecycleRegistry> settingsProvider) {
        this.configProvider = configProvider;
        this.pipelineProvider = pipelineProvider;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        ImeActions config = configProvider.get();
        // The only provider not asked for a value at build time; the cast restates the field's
        // declared type for the call.
        dagger.Lazy<BaseSearchPresenter<EmojiRepository.Emoji, EmojiView>> pipeline = vf.b_2.a((javax.inject.Provider<BaseSearchPresenter<EmojiRepository.Emoji, EmojiView>>) pipelineProvider);
        ViewPresenter store = storeProvider.get();
        LifecycleRegistry settings = settingsProvider.get();
        // Arguments follow the screen constructor's order, which differs from the order the fields
        // are declared in.
        return new EmojiVibesScreen(config, pipeline, store, settings);
    }
}
