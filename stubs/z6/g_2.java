// Stand-in for com.google.android.gms.common.internal.Objects under the shortened name the code uses:
// a = equal, handed on to the real class.
package z6;

import com.google.android.gms.common.internal.Objects;

public final class g_2 {
    private g_2() {
    }

    public static boolean a(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
