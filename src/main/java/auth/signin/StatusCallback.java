/*
 * Callback that receives a w6.a_2 status result.
 */
package auth.signin;

public interface StatusCallback
{
		void onStatusResult(w6.a_2 status);
}
