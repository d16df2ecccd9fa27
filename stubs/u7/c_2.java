// Stand-in for com.google.android.gms.signin.zad (the sign-in API's holder) under the shortened name
// the code uses: a is the sign-in client builder. The code only stores it; building a client needs
// the GMS internals that no stand-in provides.
package u7;

public final class c_2 {
    public static final x6.a_2.a_3<v7.a_2, a_2> a = new x6.a_2.a_3<v7.a_2, a_2>() {
    };

    private c_2() {
    }
}
