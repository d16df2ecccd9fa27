// Stand-in for com.google.android.gms.signin.zae (the sign-in client interface, an Api.Client) under
// the shortened name the code uses.
package u7;

public interface d_2 {
}
