// Stand-in for kotlinx.datetime.TimeZone under the shortened name the code uses; a() is
// currentSystemDefault(), handed on to the real TimeZone.
package ji;

import java.time.ZoneId;
import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.TimeZone;

public class f_2 extends TimeZone {
    public f_2(ZoneId zoneId) {
        super(zoneId);
    }

    // currentSystemDefault
    public static f_2 a() {
        return new f_2(ConvertersKt.toJavaZoneId(TimeZone.Companion.currentSystemDefault()));
    }
}
