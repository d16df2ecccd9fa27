// Stand-in for com.google.android.gms.signin.internal.zaf (ISignInService) under the shortened name the
// code uses: a = signIn(request, callbacks).
package v7;

import android.os.RemoteException;

public interface g_2 {
    void a(j_2 request, d_2 callbacks) throws RemoteException;
}
