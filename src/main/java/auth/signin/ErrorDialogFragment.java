/*
 * Concrete, final DialogLifecycleCallback that adds no members of its own.
 */
package auth.signin;

public final class ErrorDialogFragment extends DialogLifecycleCallback {
}
