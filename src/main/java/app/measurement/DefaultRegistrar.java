/*
 * MessageBuilder whose f1_2 superclass is seeded with n0_2.s(); the marker argument goes unused.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.n0_2;
import util.AccessMarker;

public final class DefaultRegistrar extends f1_2 implements MessageBuilder {
    public DefaultRegistrar(AccessMarker marker) {
        super(n0_2.s());
    }
}
