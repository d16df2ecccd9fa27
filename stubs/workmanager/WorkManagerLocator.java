// Stand-in for androidx.work.impl.WorkManagerImpl under the renamed name tensorflow/TensorFlowModelScheduler
// uses; hands on to the real WorkManager. The existing-work policy comes as its ordinal.
package workmanager;

import android.content.Context;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

public final class WorkManagerLocator {
    private final WorkManager real;

    private WorkManagerLocator(WorkManager real) {
        this.real = real;
    }

    public static WorkManagerLocator getInstance(Context context) {
        return new WorkManagerLocator(WorkManager.getInstance(context));
    }

    public Operation enqueueUniquePeriodicWork(String uniqueWorkName, int existingPeriodicWorkPolicy,
            PeriodicWorkRequest request) {
        return real.enqueueUniquePeriodicWork(uniqueWorkName,
                ExistingPeriodicWorkPolicy.values()[existingPeriodicWorkPolicy], request);
    }
}
