// Stand-in for play-services-location's IFusedLocationProviderCallback.Stub
// (com.google.android.gms.internal.location.zzj in 21.0.1) under the renamed name that app/location
// uses; extends the real stub and hands its two binder calls on to the named methods.
package locationimpl;

import com.google.android.gms.internal.location.zzg;
import com.google.android.gms.internal.location.zzj;

public abstract class StatusCallbackStub extends zzj {
    public abstract void onResult(StatusResult result);

    public abstract void onFinished();

    @Override
    public final void zzd(zzg result) {
        onResult(new StatusResult(result));
    }

    @Override
    public final void zze() {
        onFinished();
    }
}
