// Stand-in for kotlin.internal.PlatformImplementations under the shortened name the code uses; extends
// the real class, a() hands on to addSuppressed().
package lh;

public class a_2 extends kotlin.internal.PlatformImplementations {
    public void a(Throwable cause, Throwable exception) {
        addSuppressed(cause, exception);
    }
}
