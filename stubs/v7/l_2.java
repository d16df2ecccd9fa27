// Stand-in for com.google.android.gms.signin.internal.zak (SignInResponse) under the shortened name the
// code uses: a version code, the connection result and the account response (null when none).
package v7;

public final class l_2 {
    public final int a;
    public final w6.a_2 b;
    public final Object c;

    public l_2(int versionCode, w6.a_2 connectionResult, Object resolveAccountResponse) {
        this.a = versionCode;
        this.b = connectionResult;
        this.c = resolveAccountResponse;
    }
}
