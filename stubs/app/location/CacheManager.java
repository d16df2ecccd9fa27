// Stand-in for play-services-location's internal completion hook (the object FusedLocationProviderClient
// hands its status callback, run once the call has finished; no public counterpart exists in 21.0.1)
// under the bare name app/location uses: built for the client, the remote call and the callback of one
// request, and chained to the hook the caller gave; complete() marks the call as no longer running and
// runs that hook.
package app.location;

public class CacheManager {
    public final LocationClient client;
    public final LocationRemoteCall remoteCall;
    public final LocationCallback callback;
    public final CacheManager next;

    public CacheManager(LocationClient client, LocationRemoteCall remoteCall, LocationCallback callback, CacheManager next) {
        this.client = client;
        this.remoteCall = remoteCall;
        this.callback = callback;
        this.next = next;
    }

    public void complete() {
        if (remoteCall != null) {
            remoteCall.enabled = false;
        }
        if (next != null) {
            next.complete();
        }
    }
}
