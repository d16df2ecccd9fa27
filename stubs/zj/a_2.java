// Stand-in for org.threeten.bp.Clock under the shortened name the code uses. a_3 stands for its
// system clock in a zone (Clock.SystemClock, not public) and hands on to Clock.system(zone).
package zj;

import org.threeten.bp.Clock;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;

public final class a_2 {
    private a_2() {
    }

    public static final class a_3 extends Clock {
        private final Clock real;

        public a_3(ZoneId zone) {
            this.real = Clock.system(zone);
        }

        @Override
        public ZoneId getZone() {
            return real.getZone();
        }

        @Override
        public Clock withZone(ZoneId zone) {
            return new a_3(zone);
        }

        @Override
        public Instant instant() {
            return real.instant();
        }

        @Override
        public long millis() {
            return real.millis();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a_3 && real.equals(((a_3) other).real);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }
    }
}
