/*
 * Callbacks for when a connection is established or suspended.
 */
package auth.signin;

import android.os.Bundle;

public interface ConnectionCallbacks
{
	void onConnectionSuspended(int reason);

	void onConnected(Bundle bundle);
}
