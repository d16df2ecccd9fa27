/*
 * Subclass of x6.d_2 that adds no members of its own.
 */
package auth.signin;

public class ClientWrapper extends x6.d_2 {
}
