package app.clock;

/**
 * A {@link Clock} which uses {@link System#currentTimeMillis} as its backend
 */
public class WallClock implements Clock {
    @Override
    public long now() {
        // Milliseconds since the epoch; it can jump when the system time is set.
        return System.currentTimeMillis();
    }
}
