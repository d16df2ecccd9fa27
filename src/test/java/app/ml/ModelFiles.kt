/*
 * Prepares and runs model-file downloads for the tests. setUp installs a fresh WorkManager and
 * registers an MlComponent in ComponentRegistry. publish writes a version file and a zip of a
 * model's files into the folder the model-file server serves. download builds WorkerParameters by
 * hand and calls a worker's doWork directly. setUp has to run before download in each test.
 */
package app.ml

import android.content.Context
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.files.FileDownloader
import app.network.ApiService
import component.MlComponent
import javax.inject.Provider
import preferences.PreferenceStore
import registry.ComponentRegistry
import retrofit2.Retrofit
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Lays out model files as the model-file server serves them, and runs the download workers. */
object ModelFiles {
    /**
     * Builds the component's preferences and file downloader here. Later reads of
     * ComponentRegistry.component see this instance.
     */
    fun setUp(context: Context) {
        // WorkManager's own database work runs off the main thread, as Room requires; each test
        // starts a new one.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        // The executor runs work on the calling thread, and the task executor is a single
        // background thread.
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executor { it.run() })
            .setTaskExecutor(java.util.concurrent.Executors.newSingleThreadExecutor()).build())
        // Retrofit.Builder.build requires a base URL. The workers receive absolute URLs in their
        // input, so this one only satisfies that requirement.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ApiService::class.java)
        val prefs = PreferenceStore(context.getSharedPreferences("ml-test", Context.MODE_PRIVATE))
        // prefs is shared by every get, while each get of the downloader provider creates a new
        // FileDownloader.
        ComponentRegistry.component = MlComponent(Provider { prefs }, Provider { FileDownloader(api) })
    }

    /** Puts version [version] of [modelName] under [path] of the server folder. */
    fun publish(folder: File, path: String, modelName: String, version: String, files: Map<String, String>, versions: String = "versions-98.txt") {
        // mkdirs creates the whole path. The version file holds only the version text and is named
        // as the worker is told to read it.
        val dir = File(folder, path).apply { mkdirs() }
        File(dir, versions).writeText(version)
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { out ->
            files.forEach { (name, text) -> out.putNextEntry(ZipEntry(name)); out.write(text.toByteArray()); out.closeEntry() }
        }
        // The archive is named after the model and version, for example hilo-mapmodel-3.zip for
        // hilo-mapmodel at version 3.
        File(dir, "$modelName-$version.zip").writeBytes(zip.toByteArray())
    }

    /** Runs the download worker with the input that the model's scheduler gives it. */
    fun download(context: Context, worker: Class<out ListenableWorker>, modelName: String, url: String): ListenableWorker.Result {
        // The versions file name given here must equal publish's default, or the worker looks for
        // a file that isn't there.
        val input = Data.Builder().putString("MODEL_NAME", modelName).putString("MODEL_FILE_URL", url)
            .putString("MODEL_VERSION", "versions-98.txt").build()
        // This is run attempt 1 at generation 0, and both executors run tasks on the calling
        // thread. Any progress or foreground update fails with an error.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            Executor { it.run() }, WorkManagerTaskExecutor(Executor { it.run() }), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress here") }, ForegroundUpdater { _, _, _ -> error("no foreground here") },
        )
        // Needs a public (Context, WorkerParameters) constructor. The cast to Worker means only
        // synchronous Worker subclasses can run here; any other class throws a ClassCastException.
        val instance = worker.getConstructor(Context::class.java, WorkerParameters::class.java).newInstance(context, params)
        return (instance as androidx.work.Worker).doWork()
    }
}
