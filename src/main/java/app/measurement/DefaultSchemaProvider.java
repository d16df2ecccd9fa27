/*
 * MessageBuilder whose f1_2 superclass is seeded with t_2.v(); both constructors act alike, and
 * the marker one ignores its argument.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.t_2;
import util.InitMarker;

public final class DefaultSchemaProvider extends f1_2 implements MessageBuilder {
    public DefaultSchemaProvider() {
        super(t_2.v());
    }

    public DefaultSchemaProvider(InitMarker marker) {
        super(t_2.v());
    }
}
