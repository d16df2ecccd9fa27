package auth.signin;

import android.app.Activity;
import android.content.Intent;

/**
 * Host that provides its activity and can start activities for a result.
 */
public interface ActivityHost {
	Activity getActivity();
	
	/**
	 * Mirrors the Activity method with the same name and parameter types.
	 */
	void startActivityForResult(Intent intent, int wait);
}
