/*
 * Thread-local whose value starts as Boolean.FALSE on every thread.
 */
package auth.signin;

public final class BooleanThreadLocal extends ThreadLocal {
	@Override
	public final Object initialValue() {
		return Boolean.FALSE;
	}
}
