// Stand-in for org.threeten.bp.Instant under the shortened name the code uses; wraps a real
// Instant (the real class is final): y = ofEpochMilli, z = ofEpochSecond(seconds, nanos),
// E = toEpochMilli.
package zj;

import org.threeten.bp.Instant;

public final class g_2 {
    public final Instant real;

    public g_2(Instant real) {
        this.real = real;
    }

    public static g_2 y(long epochMilli) {
        return new g_2(Instant.ofEpochMilli(epochMilli));
    }

    public static g_2 z(long epochSecond, long nanoAdjustment) {
        return new g_2(Instant.ofEpochSecond(epochSecond, nanoAdjustment));
    }

    public static g_2 z(long epochSecond, int nanoAdjustment) {
        return z(epochSecond, (long) nanoAdjustment);
    }

    public long E() {
        return real.toEpochMilli();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && real.equals(((g_2) other).real);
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
