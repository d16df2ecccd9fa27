package app.wallpapers;

import app.analytics2.AnalyticsProperties;
import app.events.ImeActions;
import app.vibes.VibesRepository;
import app.vibes2.ContextHolder;
import app.vibes2.IntentVibesSender;
import app.vibes2.VibeSharer;

import javax.inject.Provider;

/**
 * Builds the vibes panels' sharer from the editor's actions, the intent sender, the file holder, the
 * vibes repository and the keyboard's analytics properties; kind 2 is the sharer, the one product
 * the vibes graph asks of it. Every get() returns a new instance.
 */
public final class PackProviderFactory implements javax.inject.Provider {
    private final Provider editorProvider;
    private final Provider senderProvider;
    private final Provider holderProvider;
    private final Provider repositoryProvider;
    private final Provider propertiesProvider;
    private final int kind;

    public PackProviderFactory(Provider editorProvider, Provider senderProvider, Provider holderProvider,
            Provider repositoryProvider, Provider propertiesProvider, int kind) {
        this.editorProvider = editorProvider;
        this.senderProvider = senderProvider;
        this.holderProvider = holderProvider;
        this.repositoryProvider = repositoryProvider;
        this.propertiesProvider = propertiesProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind != 2) throw new AssertionError(kind);
        return new VibeSharer((ImeActions) editorProvider.get(), (IntentVibesSender) senderProvider.get(),
                (ContextHolder) holderProvider.get(), (VibesRepository) repositoryProvider.get(),
                (AnalyticsProperties) propertiesProvider.get());
    }
}
