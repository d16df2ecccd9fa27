// Stand-in for com.google.android.gms.common.ConnectionResult under the shortened name the code uses;
// wraps a real ConnectionResult (the real class is final).
package w6;

import android.app.PendingIntent;
import com.google.android.gms.common.ConnectionResult;

public final class a_2 {
    public final ConnectionResult real;

    public a_2(int statusCode, PendingIntent pendingIntent) {
        this(new ConnectionResult(statusCode, pendingIntent));
    }

    public a_2(ConnectionResult real) {
        this.real = real;
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
