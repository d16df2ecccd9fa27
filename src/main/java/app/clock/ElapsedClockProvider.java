/*
 * Supplies a fresh ElapsedRealtimeClock on every get call, while the nested holder keeps one
 * shared provider instance.
 */
package app.clock;

import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

/**
 * Creates {@link ElapsedRealtimeClock} instances.
 */
public final class ElapsedClockProvider implements Provider<Clock> {
    public static final class ElapsedClockHolder {
        public static final ElapsedClockProvider instance = new ElapsedClockProvider();
    }

    @Override
    public Clock get() {
        // No caching: each call allocates a new clock.
        return new ElapsedRealtimeClock();
    }
}
