// Stand-in for org.threeten.bp.temporal.TemporalQueries under the renamed name that time.chrono uses:
// the code reads the queries as fields, the real class hands them out from methods.
package temporal;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.chrono.Chronology;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.TemporalUnit;

public final class QueryKeys {
    public static final TemporalQuery<TemporalUnit> PRECISION = TemporalQueries.precision();
    public static final TemporalQuery<Chronology> CHRONOLOGY = TemporalQueries.chronology();
    public static final TemporalQuery<ZoneId> ZONE = TemporalQueries.zone();
    public static final TemporalQuery<ZoneId> ZONE_ID = TemporalQueries.zoneId();
    public static final TemporalQuery<ZoneOffset> OFFSET = TemporalQueries.offset();
    public static final TemporalQuery<LocalDate> LOCAL_DATE = TemporalQueries.localDate();
    public static final TemporalQuery<LocalTime> LOCAL_TIME = TemporalQueries.localTime();

    private QueryKeys() {
    }
}
