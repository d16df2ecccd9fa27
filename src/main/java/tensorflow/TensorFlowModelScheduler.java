/*
 * Schedules a once-a-day WorkManager job per model that runs TensorFlowFilesDownloadWorker. The
 * job runs only on an unmetered network while the device is charging, retries with linear backoff,
 * and carries the model name, file URL and version as input data. The work is enqueued as unique
 * periodic work named after the model, so each model has its own single schedule.
 */
package tensorflow;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowFilesDownloadWorker;

import futures.WorkConstraints;

import java.util.concurrent.TimeUnit;

import scheduling.ModelScheduler;

import tuples.Pair;

import workmanager.WorkManagerLocator;

public final class TensorFlowModelScheduler extends ModelScheduler {
    public final Context context;

    public TensorFlowModelScheduler(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void scheduleModelDownload(String modelName, String modelFileUrl, String modelVersion) {
        // The same string serves as the unique work name and as the tag; for example model
        // "topics" gives "tensorflow-data-topics", so scheduling that model again targets the same
        // work.
        String uniqueName = "tensorflow-data-" + modelName;
        WorkManagerLocator workManager = WorkManagerLocator.getInstance((Context) appContext);
        // The repeat interval is one day.
        WorkRequest.Builder builder = new PeriodicWorkRequest.Builder(TensorFlowFilesDownloadWorker.class, 1L, TimeUnit.DAYS);
        WorkConstraints.Builder constraintsBuilder = new WorkConstraints.Builder();
        constraintsBuilder.requiredNetworkType = NetworkType.UNMETERED;
        constraintsBuilder.requiresCharging = true;
        builder.setConstraints(new WorkConstraints(constraintsBuilder).real);
        // With linear backoff each retry waits 30 seconds times the attempt count: 30 s, then 60
        // s, then 90 s.
        WorkRequest.Builder backoffBuilder = (PeriodicWorkRequest.Builder) builder.setBackoffCriteria(BackoffPolicy.LINEAR, 30000L, TimeUnit.MILLISECONDS);
        // The three arguments travel to the worker under these keys in its input Data, so the keys
        // have to match what the worker reads.
        Pair[] inputPairs = new Pair[]{new Pair<>("MODEL_NAME", modelName), new Pair<>("MODEL_FILE_URL", modelFileUrl), new Pair<>("MODEL_VERSION", modelVersion)};
        Data.Builder dataBuilder = new Data.Builder();
        for (Pair pair : inputPairs) {
            dataBuilder.put((String) pair.first, pair.second);
        }
        backoffBuilder.setInputData(dataBuilder.build());
        // 1 is the existing-work policy passed to the unique periodic enqueue.
        workManager.enqueueUniquePeriodicWork(uniqueName, 1, (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) backoffBuilder.addTag(uniqueName)).build());
    }
}
