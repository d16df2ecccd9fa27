/*
 * Drives a sign-in request through callbacks. When connected, it picks the client's account or a
 * placeholder, reads the client's Integer D and sends the request to the remote service with
 * itself as the callback. A RemoteException becomes a failure response posted on the handler.
 * Suspension calls p on the client, and status results go to sro, which must be an
 * AppLifecycleObserver. Neither client nor sro is set by the constructor, so both must be assigned
 * before these callbacks run.
 */
package auth.signin;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Objects;
import java.util.Set;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Starts the sign-in request once connected and reports failures to the result callbacks.
 */
public final class SignInClient
	extends v7.d_2
	implements x6.d_2.a_2, x6.d_2.b_2 {
	public static final x6.a_2.a_3<? extends u7.d_2, u7.a_2> DEFAULT_API = u7.c_2.a;
	public final Context context;
	public final Handler handler;
	public final z6.b_2 clientSettings;
	public final Set<Scope> scopes;
	public final x6.a_2.a_3<? extends u7.d_2, u7.a_2> clientBuilder;
	public u7.d_2 client;
    public SignInResultCallbacks sro;
	public SignInClient(final Context context, final Handler handler, z6.b_2 clientSettings) {

        super();
        x6.a_2.a_3<? extends u7.d_2, u7.a_2> defaultApi = DEFAULT_API;
        this.context = (Context) context;
        this.handler = (Handler) handler;
        this.clientSettings = (z6.b_2) clientSettings;
        // The scopes are taken from field b of the client settings.
        this.scopes = clientSettings.b;
        this.clientBuilder = defaultApi;
	}

	@Override public final void onConnectionSuspended(final int cause) {
	    u7.d_2 clientImpl = this.client;
	    ((com.google.android.gms.common.internal.b_2) clientImpl).p();
	}

	@Override public final void onConnected(final Bundle bundle) {
        // Fails with a NullPointerException if client was never set.
        v7.a_2 signInClient = (v7.a_2) this.client;
        Objects.requireNonNull(signInClient);
        Preconditions.checkNotNull(this, "Expecting a valid ISignInCallbacks");
        try {
            Account account = signInClient.B.a;
            // With no account in the client's settings, a placeholder named "<<default account>>"
            // of type "com.google" is used.
            if(account == null) {
                account = new Account("<<default account>>", "com.google");
            }
            // A saved GoogleSignInAccount is only looked up for the placeholder account; a real
            // account sends null.
            GoogleSignInAccount googleSignInAccount = "<<default account>>".equals(account.name) ? u6.a_2
                    .a(signInClient.c).b() : null;
            Integer s = signInClient.D;
            // D must be set before connecting; null throws a NullPointerException with "null
            // reference".
            Objects.requireNonNull(s, "null reference");
            final int intValue = (int) s;
            z6.w_2 resolveAccountRequest = new z6.w_2(account, intValue,
                    googleSignInAccount);
            ((v7.g_2) signInClient.v()).a(new v7.j_2(1, resolveAccountRequest), this);
        }
        catch (RemoteException ex) {
            // A failed remote call becomes a response carrying result code 8; posting it runs the
            // handler step later on the handler's thread, outside this callback.
            final w6.a_2 connectionResult = new w6.a_2(8, null);
            final v7.l_2 signInResponse = new v7.l_2(1, connectionResult, null);
            this.handler.post((Runnable) new v6.m_2(this, signInResponse));
        }
	}

	/**
	 * Throws ClassCastException if sro is not an AppLifecycleObserver.
	 */
	@Override public final void onStatusResult(final w6.a_2 connectionResult) {
        ((AppLifecycleObserver)this.sro).onFailure(connectionResult);
	}
}
