// Stand-in for com.google.android.gms.signin.internal.zai (SignInRequest) under the shortened name the
// code uses: a version code and the account request.
package v7;

public final class j_2 {
    public final int a;
    public final z6.w_2 b;

    public j_2(int versionCode, z6.w_2 resolveAccountRequest) {
        this.a = versionCode;
        this.b = resolveAccountRequest;
    }
}
