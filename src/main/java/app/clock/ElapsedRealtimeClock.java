package app.clock;

import android.os.SystemClock;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * A {@link Clock} which uses {@link SystemClock#elapsedRealtime} as a backend.
 */
public class ElapsedRealtimeClock implements Clock {
    @Override
    public long getTime() {
        // Milliseconds since boot, including deep sleep; wall-clock changes do not affect it.
        return SystemClock.elapsedRealtime();
    }
}
