// Stand-in for com.google.android.gms.auth.api.signin.internal.Storage under the shortened name the code
// uses; hands on to the real Storage: a = getInstance, b = getSavedDefaultGoogleSignInAccount.
package u6;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.Storage;

public final class a_2 {
    private final Storage real;

    private a_2(Storage real) {
        this.real = real;
    }

    public static a_2 a(Context context) {
        return new a_2(Storage.getInstance(context));
    }

    public GoogleSignInAccount b() {
        return real.getSavedDefaultGoogleSignInAccount();
    }
}
