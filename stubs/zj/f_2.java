// Stand-in for org.threeten.bp.Duration under the shortened name the code uses; wraps a real
// Duration (the real class is final): e = ofMinutes, k = toMillis.
package zj;

import org.threeten.bp.Duration;

public final class f_2 {
    public final Duration real;

    public f_2(Duration real) {
        this.real = real;
    }

    public static f_2 e(long minutes) {
        return new f_2(Duration.ofMinutes(minutes));
    }

    public long k() {
        return real.toMillis();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && real.equals(((f_2) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
