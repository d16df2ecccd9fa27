// Stand-in for org.threeten.bp.format.DateTimeFormatter (final) under the shortened name the code uses;
// hands on to a real DateTimeFormatter.
package bk;

import java.util.Locale;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.TemporalAccessor;

public final class b_2 {
    private final DateTimeFormatter real;

    private b_2(DateTimeFormatter real) {
        this.real = real;
    }

    // ofPattern
    public static b_2 c(String pattern, Locale locale) {
        return new b_2(DateTimeFormatter.ofPattern(pattern, locale));
    }

    // format
    public String b(TemporalAccessor temporal) {
        return real.format(temporal);
    }
}
