/*
 * Registers a once-a-day background job that downloads one map model's files. The model name, file
 * URL and version go to MapModelFilesDownloadWorker as input data. Each model gets its own unique
 * periodic work name.
 */
package downloads

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.qualeren.sdk.ml.internal.mapmodel.framework.MapModelFilesDownloadWorker
import scheduling.ModelScheduler
import java.util.concurrent.TimeUnit

/**
 * Schedules the daily download of a map model's files through [MapModelFilesDownloadWorker], in the
 * same way as the TensorFlow and Viterbi schedulers do for theirs.
 */
class ModelDownloader(@JvmField val context: Context) : ModelScheduler(context) {
    override fun scheduleModelDownload(modelName: String, modelFileUrl: String, modelVersion: String) {
        // For a model named x the name is mapmodel-data-x, and neither the version nor the URL
        // plays any part in it.
        val uniqueName = "mapmodel-data-$modelName"
        val request = PeriodicWorkRequest.Builder(MapModelFilesDownloadWorker::class.java, 1L, TimeUnit.DAYS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).build())
            .setBackoffCriteria(BackoffPolicy.LINEAR, 30000L, TimeUnit.MILLISECONDS)
            .setInputData(
                Data.Builder().putString("MODEL_NAME", modelName).putString("MODEL_FILE_URL", modelFileUrl)
                    .putString("MODEL_VERSION", modelVersion).build(),
            )
            .addTag(uniqueName)
            .build()
        // With KEEP, if work of this name already exists, the new request is dropped. A changed
        // URL or version then has no effect while the earlier job stays enqueued.
        WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(uniqueName, ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
