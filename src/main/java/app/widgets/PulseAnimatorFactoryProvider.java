package app.widgets;

import javax.inject.Provider;

/**
 * Provides the press-pulse animator factory of the vibes panels' items, the one the sticker and emoji
 * graphs share through Holder.INSTANCE; each get() builds a new factory.
 */
public final class PulseAnimatorFactoryProvider implements Provider<PulseAnimatorFactory> {

    public static final class Holder {
        public static final PulseAnimatorFactoryProvider INSTANCE = new PulseAnimatorFactoryProvider();
    }

    @Override
    public PulseAnimatorFactory get() {
        return new PulseAnimatorFactory();
    }
}
