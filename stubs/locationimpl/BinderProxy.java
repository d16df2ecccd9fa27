// Stand-in for com.google.android.gms.internal.location.zza (play-services-location's base binder
// proxy: remote IBinder plus interface descriptor) under the name the code uses; hands on to the real class.
package locationimpl;

import android.os.IBinder;

public class BinderProxy extends com.google.android.gms.internal.location.zza {
    public BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
