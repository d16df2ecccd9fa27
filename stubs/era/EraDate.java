// Stand-in for ThreeTenBP's concrete eras (IsoEra, ThaiBuddhistEra, ...) under the renamed name that
// time.chrono.AbstractFieldAccessor casts itself to: an era that holds its numeric value.
package era;

import java.util.Locale;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoField;
import time.chrono.AbstractFieldAccessor;

public class EraDate extends AbstractFieldAccessor {
    public final int value;

    public EraDate(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String getDisplayName(TextStyle style, Locale locale) {
        return new DateTimeFormatterBuilder().appendText(ChronoField.ERA, style).toFormatter(locale).format(this);
    }
}
