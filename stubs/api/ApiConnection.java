// Stand-in for com.google.android.gms.common.api.GoogleApiClient under the renamed name that
// app/location uses; only its listener types are named (Callbacks ~ ConnectionCallbacks,
// FailureListener ~ OnConnectionFailedListener), and they extend the real ones.
package api;

import com.google.android.gms.common.api.GoogleApiClient;

public final class ApiConnection {
    private ApiConnection() {
    }

    public interface Callbacks extends GoogleApiClient.ConnectionCallbacks {
    }

    public interface FailureListener extends GoogleApiClient.OnConnectionFailedListener {
    }
}
