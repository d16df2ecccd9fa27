package app.clock;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * A {@link Clock} which uses {@link System#currentTimeMillis} as its backend
 */
public class WallClock implements Clock {
    @Override
    public long getTime() {
        // Milliseconds since the epoch; it can jump when the system time is set.
        return System.currentTimeMillis();
    }
}
