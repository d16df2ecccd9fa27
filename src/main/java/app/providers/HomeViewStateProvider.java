package app.providers;

import javax.inject.Provider;

public final class HomeViewStateProvider implements Provider<HomeScreenConfig> {
    public static final class HomeViewStateHolder {
        public static final HomeViewStateProvider instance = new HomeViewStateProvider();
    }

    @Override
    public HomeScreenConfig get() {
        // Each call returns a fresh config with all four sections shown.
        return new HomeScreenConfig(true, true, true, true);
    }
}
