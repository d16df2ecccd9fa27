// Stand-in for Play services measurement's event-name table (com.google.android.gms.measurement.internal.zzhc,
// public in play-services-measurement-base) under the renamed name app/analytics6 uses: lookup gives the
// public name of an internal event name ("_f" -> "first_open"), or null; hands on to zzhc.zza.
package eventnames;

import com.google.android.gms.measurement.internal.zzhc;

public final class EventNameMap {
    private EventNameMap() {
    }

    public static String lookup(String name) {
        return zzhc.zza(name);
    }
}
