package themes.button;

import javax.inject.Provider;

/**
 * A Provider that returns a new ThemeListStore on every get(). Holder keeps one shared factory,
 * which is created when Holder is first used.
 */
public final class SharedFactory implements Provider {

    // Holds the shared factory instance.
    public static final class Holder {
        public static final SharedFactory INSTANCE = new SharedFactory();
    }

    @Override
    public Object get() {
        return new ThemeListStore();
    }
}
