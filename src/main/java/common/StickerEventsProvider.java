package common;

/**
 * Provides a new sticker event bus on each get; the app graph caches the one it hands out.
 */
public final class StickerEventsProvider implements javax.inject.Provider<StickerEvents> {
    public static final class SingletonHolder {
        public static final StickerEventsProvider instance = new StickerEventsProvider();
    }

    @Override
    public StickerEvents get() {
        return new StickerEvents();
    }
}
