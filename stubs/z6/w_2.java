// Stand-in for com.google.android.gms.common.internal.ResolveAccountRequest (zat) under the shortened
// name the code uses; wraps a real one built from the same values.
package z6;

import android.accounts.Account;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.zat;

public final class w_2 {
    public final zat real;

    public w_2(Account account, int sessionId, GoogleSignInAccount signInAccountHint) {
        this.real = new zat(account, sessionId, signInAccountHint);
    }
}
