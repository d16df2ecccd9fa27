// Stand-in under the shortened name the code uses for Joda-Time's ISO parser
// (org.joda.time.format.ISODateTimeFormat.dateTimeParser()): e0 is the parser, b = parseDateTime,
// and the parsed date-time's j = getMillis. Each call hands on to the real Joda classes.
package vj;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public final class e_2 {
    public static final e_2 e0 = new e_2(ISODateTimeFormat.dateTimeParser().withOffsetParsed());

    private final DateTimeFormatter real;

    private e_2(DateTimeFormatter real) {
        this.real = real;
    }

    // parseDateTime
    public a_3 b(String text) {
        return new a_3(real.parseDateTime(text));
    }

    public static final class a_3 {
        public final DateTime real;

        a_3(DateTime real) {
            this.real = real;
        }

        // getMillis
        public long j() {
            return real.getMillis();
        }
    }
}
