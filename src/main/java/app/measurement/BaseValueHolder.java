/*
 * Abstract base that extends e_2, implements g_2 and passes null to the superclass constructor;
 * NONE holds zero.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.g_2;

public abstract class BaseValueHolder extends e_2 implements g_2 {
    public static final int NONE;

    protected BaseValueHolder() {
        super(null);
    }

    static {
        NONE = 0;
    }
}
