// Stand-in for com.google.android.gms.signin.SignInOptions under the shortened name the code uses;
// wraps a real SignInOptions. The code uses it only as the options type of the sign-in API.
package u7;

import com.google.android.gms.signin.SignInOptions;

public final class a_2 implements x6.a_2.c_2 {
    public final SignInOptions real;

    public a_2(SignInOptions real) {
        this.real = real;
    }
}
