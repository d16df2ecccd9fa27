// Stand-in for com.google.android.gms.signin.internal.SignInClientImpl under the shortened name the code
// uses, with the fields the code reads: B = client settings, c = context, D = client session id, and
// v() = the connected service. The real client binds to Google Play services; this one holds what
// it was given and throws from v() while no service was set.
package v7;

import android.content.Context;
import android.os.DeadObjectException;

public class a_2 implements u7.d_2 {
    public final z6.b_2 B;
    public final Context c;
    public final Integer D;
    private volatile g_2 service;

    public a_2(Context context, z6.b_2 clientSettings, Integer clientSessionId) {
        this.c = context;
        this.B = clientSettings;
        this.D = clientSessionId;
    }

    // getService
    public final Object v() throws DeadObjectException {
        g_2 connected = service;
        if (connected == null) {
            throw new DeadObjectException();
        }
        return connected;
    }

    protected final void a(g_2 connected) {
        this.service = connected;
    }
}
