// Stand-in for com.google.android.gms.common.internal.ClientSettings under the shortened name the code
// uses; wraps a real ClientSettings (the real class is final): a = the account, b = the required
// scopes.
package z6;

import android.accounts.Account;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;
import java.util.Set;

public final class b_2 {
    public final ClientSettings real;
    public final Account a;
    public final Set<Scope> b;

    public b_2(ClientSettings real) {
        this.real = real;
        this.a = real.getAccount();
        this.b = real.getRequiredScopes();
    }
}
