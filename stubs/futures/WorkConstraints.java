// Stand-in for androidx.work.Constraints under the renamed name that app/util uses (WorkManager's older
// Java form, built from its Builder's fields); wraps the real, final Constraints built from them.
// Nested WorkConstraintsBuilder = Constraints.Builder; networkType = its required network type.
package futures;

import androidx.work.Constraints;
import androidx.work.NetworkType;

public final class WorkConstraints {
    public final Constraints real;

    public WorkConstraints(WorkConstraintsBuilder builder) {
        this.real = new Constraints.Builder().setRequiredNetworkType(builder.networkType).build();
    }

    public static final class WorkConstraintsBuilder {
        public NetworkType networkType = NetworkType.NOT_REQUIRED;
    }

    // The same builder under the name tensorflow/TensorFlowModelScheduler uses, with the network type
    // and charging requirement it sets.
    public WorkConstraints(Builder builder) {
        this.real = new Constraints.Builder().setRequiredNetworkType(builder.requiredNetworkType)
                .setRequiresCharging(builder.requiresCharging).build();
    }

    public static final class Builder {
        public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
        public boolean requiresCharging;
    }
}
