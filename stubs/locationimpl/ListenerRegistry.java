// Stand-in for the listener registry of play-services-location's location service client (an older
// release kept it on the client; 21.0.1 keeps it inside its final zzda): holds the listener of each
// registered location request by its listener key and reports the registration's status to its
// callback, success (status 0), then that the call has finished.
package locationimpl;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzg;

import java.util.HashMap;
import java.util.Map;

public final class ListenerRegistry {
    public final Map<ListenerHolder.ListenerKey<?>, InternalLocationRequest> requests = new HashMap<>();

    public void register(InternalLocationRequest request, ListenerHolder<?> holder, StatusCallbackStub callback)
            throws RemoteException {
        ListenerHolder.ListenerKey<?> key = holder.getListenerKey();
        if (key != null) {
            requests.put(key, request);
        }
        callback.zzd(new zzg(Status.RESULT_SUCCESS));
        callback.zze();
    }
}
