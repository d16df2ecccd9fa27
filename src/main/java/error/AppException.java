/*
 * Checked exception type that declares no fields or constructors of its own beyond Exception.
 */
package error;

public final class AppException
extends Exception {
}
