// Stand-in for org.threeten.bp.LocalDateTime under the shortened name the code uses; wraps a real
// LocalDateTime (the real class is final): O = now(Clock), B = atZone. Field q is its time part,
// whose field s is the nano-of-second, as the code reads them; a_3 stands for
// org.threeten.bp.LocalTime, which the code uses without naming it.
package zj;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;

public final class i_2 {
    public final LocalDateTime real;
    public final a_3 q;

    public i_2(LocalDateTime real) {
        this.real = real;
        this.q = new a_3(real.toLocalTime());
    }

    public static i_2 O(Clock clock) {
        return new i_2(LocalDateTime.now(clock));
    }

    public v_2 B(ZoneId zone) {
        return new v_2(real.atZone(zone));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && real.equals(((i_2) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }

    public static final class a_3 {
        public final LocalTime real;
        public final int s;

        public a_3(LocalTime real) {
            this.real = real;
            this.s = real.getNano();
        }
    }
}
