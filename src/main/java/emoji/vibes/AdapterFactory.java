package emoji.vibes;

import app.widgets.PulseAnimatorFactory;

/**
 * Builds an EmojiAdapter.EmojiAdapterFactory around a PulseAnimatorFactory. Each get() call returns a
 * new holder.
 */
public final class AdapterFactory implements javax.inject.Provider {
    public final javax.inject.Provider<PulseAnimatorFactory> storageProvider;

    public AdapterFactory(javax.inject.Provider<PulseAnimatorFactory> storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        PulseAnimatorFactory pulseAnimatorFactory = storageProvider.get();
        return new EmojiAdapter.EmojiAdapterFactory(pulseAnimatorFactory);
    }
}
