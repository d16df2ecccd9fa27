// Stand-in for androidx.work.impl.WorkManagerImpl under the shortened name the code uses; hands on to
// the real WorkManager. Enum arguments come as ordinals.
package e2;

import android.content.Context;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

public final class m_2 {
    private final WorkManager real;

    private m_2(WorkManager real) {
        this.real = real;
    }

    // getInstance
    public static m_2 e(Context context) {
        return new m_2(WorkManager.getInstance(context));
    }

    // enqueue
    public Operation b(WorkRequest request) {
        return real.enqueue(request);
    }

    // enqueueUniquePeriodicWork, the policy given as its ordinal
    public Operation c(String uniqueWorkName, int existingPeriodicWorkPolicy, PeriodicWorkRequest request) {
        return real.enqueueUniquePeriodicWork(uniqueWorkName,
                ExistingPeriodicWorkPolicy.values()[existingPeriodicWorkPolicy], request);
    }
}
