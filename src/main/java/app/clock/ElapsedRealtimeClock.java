package app.clock;

import android.os.SystemClock;

/**
 * A {@link Clock} which uses {@link SystemClock#elapsedRealtime} as a backend.
 */
public class ElapsedRealtimeClock implements Clock {
    @Override
    public long now() {
        // Milliseconds since boot, including deep sleep; wall-clock changes do not affect it.
        return SystemClock.elapsedRealtime();
    }
}
