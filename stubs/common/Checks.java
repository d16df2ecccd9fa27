// Stand-in for com.google.android.gms.common.internal.Preconditions under the renamed name that
// app/location uses; hands on to the real class.
package common;

import com.google.android.gms.common.internal.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
