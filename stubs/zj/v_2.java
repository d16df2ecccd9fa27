// Stand-in for org.threeten.bp.ZonedDateTime under the shortened name the code uses; wraps a real
// ZonedDateTime (the real class is final): O = ofInstant, N = now(zone), S = plusDays,
// A = toEpochSecond, E = toInstant().toEpochMilli(); field p is its local date-time. As a
// TemporalAccessor it hands the fields on to the real one, so formatters can read it.
package zj;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.ValueRange;

public final class v_2 implements TemporalAccessor {
    public final ZonedDateTime real;
    public final i_2 p;

    public v_2(ZonedDateTime real) {
        this.real = real;
        this.p = new i_2(real.toLocalDateTime());
    }

    public static v_2 O(g_2 instant, ZoneId zone) {
        return new v_2(ZonedDateTime.ofInstant(instant.real, zone));
    }

    public static v_2 N(ZoneId zone) {
        return new v_2(ZonedDateTime.now(zone));
    }

    public v_2 S(long days) {
        return new v_2(real.plusDays(days));
    }

    public long A() {
        return real.toEpochSecond();
    }

    public long E() {
        return real.toInstant().toEpochMilli();
    }

    @Override
    public boolean isSupported(TemporalField field) {
        return real.isSupported(field);
    }

    @Override
    public ValueRange range(TemporalField field) {
        return real.range(field);
    }

    @Override
    public int get(TemporalField field) {
        return real.get(field);
    }

    @Override
    public long getLong(TemporalField field) {
        return real.getLong(field);
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        return real.query(query);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof v_2 && real.equals(((v_2) other).real);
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
