/*
 * Request that passes the listener key, auto-resolve flag and version to its superclass and keeps
 * the component host.
 */
package auth.signin;

public final class SignInRequest extends com.google.android.gms.common.api.internal.d_2 {
	public final com.google.android.gms.common.api.internal.e_2 signedInAccount;

	// The given features are not passed on to the superclass.
	public SignInRequest(com.google.android.gms.common.api.internal.e_2 componentHost,
		com.google.android.gms.common.api.internal.c_2 listenerKey, w6.c_2[] features,
		boolean requireAutoResolve, int requiredApiVersion) {
		super(listenerKey, null, requireAutoResolve, requiredApiVersion);
		// The component host is kept in a field named signedInAccount.
		this.signedInAccount = componentHost;
	}
}
