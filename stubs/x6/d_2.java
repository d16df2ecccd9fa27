// Stand-in for com.google.android.gms.common.api.GoogleApiClient under the shortened name the code
// uses. The code subclasses it without implementing anything, so it is a plain class here (the real
// one is abstract). a_2 stands for GoogleApiClient.ConnectionCallbacks (members keep their names);
// b_2 for GoogleApiClient.OnConnectionFailedListener, whose onConnectionFailed hands on to the
// shortened onStatusResult.
package x6;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class d_2 {
    public interface a_2 extends GoogleApiClient.ConnectionCallbacks {
    }

    public interface b_2 extends GoogleApiClient.OnConnectionFailedListener {
        void onStatusResult(w6.a_2 result);

        @Override
        default void onConnectionFailed(ConnectionResult result) {
            onStatusResult(new w6.a_2(result));
        }
    }
}
