/*
 * Client and service connection that answers most queries with fixed values: no scopes, no
 * features, zero, null and false. Callback registration through a and the account accessor with
 * scopes passed to d are ignored. Its other calls and its service connection events are not served
 * by it. The fixed answers let it stand where the x6.a_2.e_2 interface is required without any
 * connection being made.
 */
package auth.signin;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class UnconnectedClient
	implements x6.a_2.e_2, ServiceConnection {

	@Override
	public final boolean b() {
		Thread.currentThread();
		throw null;
	}

	@Override
	public final Set<Scope> c() {
		// The returned set cannot be changed, so callers cannot add scopes to it.
		return Collections.emptySet();
	}

	@Override
	public final void e(String name) {
		Thread.currentThread();
		throw null;
	}

	/**
	 * Does nothing; the callback is neither stored nor invoked.
	 */
	@Override
	public final void a(com.google.android.gms.common.internal.b_2.e_2 callback) {

	}

	/**
	 * Does nothing; the accessor and scopes are ignored.
	 */
	@Override
	public final void d(final com.google.android.gms.common.internal.IAccountAccessor componentHost, Set<Scope> scopes) {

	}

	@Override
	public final boolean h() {
		Thread.currentThread();
		throw null;
	}

	@Override
	public final String j() {
		Objects.requireNonNull(null, "null reference");
		throw null;
	}

	@Override
	public final void l(com.google.android.gms.common.internal.b_2.c_2 connectionCallbacks) {
		Thread.currentThread();
		throw null;
	}

	@Override
	public final boolean f() {
		// Always reports false.
		return false;
	}

	@Override
	public final int g() {
		return 0;
	}

	@Override
	public final w6.c_2[] i() {
		// Builds a new empty array on each call instead of sharing one.
		return new w6.c_2[0];
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		throw null;
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		throw null;
	}

	@Override
	public final String k() {
		return null;
	}

	@Override
	public final boolean m() {
		return false;
	}
}
