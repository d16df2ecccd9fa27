// Stand-in for com.google.android.gms.signin.internal.zac (the base of the sign-in callbacks that the
// sign-in service calls) under the shortened name the code uses. The code's subclass implements none
// of its callbacks, so it has no members here.
package v7;

public abstract class d_2 {
}
