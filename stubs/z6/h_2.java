// Stand-in for com.google.android.gms.common.internal.Preconditions under the shortened name the code
// uses: i = checkNotNull(reference, message), handed on to the real class.
package z6;

import com.google.android.gms.common.internal.Preconditions;

public final class h_2 {
    private h_2() {
    }

    public static <T> T i(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
