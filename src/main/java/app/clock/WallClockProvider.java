/*
 * Returns a new WallClock from each get call; the nested holder keeps a single shared provider
 * instance.
 */
package app.clock;

import javax.inject.Provider;

public final class WallClockProvider implements Provider<WallClock> {
    public static final class WallClockHolder {
        public static final WallClockProvider instance = new WallClockProvider();
    }

    @Override
    public WallClock get() {
        return new WallClock();
    }
}
