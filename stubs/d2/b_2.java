// Stand-in for androidx.work.Constraints (final) and its Builder under the shortened names the code
// uses. The builder's public fields a = required network type, b = requires battery not low,
// c = requires charging; constraints is the real Constraints built from them.
package d2;

import androidx.work.Constraints;
import androidx.work.NetworkType;

public final class b_2 {
    public final Constraints constraints;

    public b_2(a_2 builder) {
        Constraints.Builder real = new Constraints.Builder();
        if (builder.a != null) {
            real.setRequiredNetworkType(builder.a);
        }
        real.setRequiresBatteryNotLow(builder.b);
        real.setRequiresCharging(builder.c);
        this.constraints = real.build();
    }

    public static final class a_2 {
        public NetworkType a = NetworkType.NOT_REQUIRED;
        public boolean b;
        public boolean c;

        public a_2() {
        }
    }
}
