package app.providers;

import javax.inject.Provider;

public final class HomeViewStateProvider implements Provider<SessionStore> {
    public static final class HomeViewStateHolder {
        public static final HomeViewStateProvider instance = new HomeViewStateProvider();
    }

    @Override
    public SessionStore get() {
        // Each call returns a fresh store with all four flags false.
        return new SessionStore(false, false, false, false);
    }
}
