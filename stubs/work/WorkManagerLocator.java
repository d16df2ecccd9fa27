// Stand-in for androidx.work.impl.WorkManagerImpl under the renamed package that app/util uses;
// hands on to the real singleton lookup.
package work;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

public final class WorkManagerLocator {
    private WorkManagerLocator() {
    }

    public static WorkManager getInstance(Context context) {
        return WorkManagerImpl.getInstance(context);
    }
}
