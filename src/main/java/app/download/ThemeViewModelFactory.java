/*
 * A Provider whose get returns a new ThemesObserver on each call; Holder.INSTANCE holds a single
 * shared instance of this provider.
 */
package app.download;

public final class ThemeViewModelFactory implements javax.inject.Provider {

    public static final class Holder {
        public static final ThemeViewModelFactory INSTANCE = new ThemeViewModelFactory();
    }

    @Override
    public Object get() {
        return new ThemesObserver();
    }
}
