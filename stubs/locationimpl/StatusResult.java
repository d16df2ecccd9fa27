// Stand-in for play-services-location's FusedLocationProviderResult (com.google.android.gms.internal
// .location.zzg in 21.0.1) under the renamed name that app/location uses; zzg is final and keeps its
// Status private, so this carries the real result's getStatus() as the field the code reads.
package locationimpl;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzg;

public final class StatusResult {
    public final Status status;

    public StatusResult(zzg result) {
        this.status = result.getStatus();
    }
}
