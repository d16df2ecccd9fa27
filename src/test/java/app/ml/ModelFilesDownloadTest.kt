/*
 * Checks the map-model download worker against a local model-file server. A first run fetches
 * version 3, unzips it into the app's files directory and records the version in the registered
 * preferences. A second run after the zip is deleted still succeeds. A path without a version file
 * gives retry.
 */
package app.ml

import android.app.Application
import androidx.work.ListenableWorker
import com.qualeren.sdk.ml.internal.mapmodel.framework.MapModelFilesDownloadWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import registry.ComponentRegistry
import stubserver.ModelFileServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelFilesDownloadTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun workerDownloadsANewVersionOnceAndUnzipsItIntoTheModelDirectory() {
        val context = RuntimeEnvironment.getApplication()
        ModelFiles.setUp(context)
        ModelFiles.publish(folder.root, "models/en/mapmodel_hilo", "hilo-mapmodel", "3", mapOf("categorisation_map.json" to "{}"))
        ModelFileServer(folder.root).use { server ->
            val url = server.url() + "models/en/mapmodel_hilo/"
            val result = ModelFiles.download(context, MapModelFilesDownloadWorker::class.java, "hilo-mapmodel", url)

            assertEquals(ListenableWorker.Result.success(), result)
            // The archive's entries land under mapmodel/ followed by the model name inside
            // filesDir.
            assertEquals("{}", File(context.filesDir, "mapmodel/hilo-mapmodel/categorisation_map.json").readText())
            // The stored version's key is the model name followed by -version.
            assertEquals("3", ComponentRegistry.component!!.preferencesProvider.get().getString("hilo-mapmodel-version"))

            // The same version is not fetched again; a version file the server lacks means retry.
            File(folder.root, "models/en/mapmodel_hilo/hilo-mapmodel-3.zip").delete()
            assertEquals(ListenableWorker.Result.success(), ModelFiles.download(context, MapModelFilesDownloadWorker::class.java, "hilo-mapmodel", url))
            // The x model points at a path with nothing published, so no version file can be read.
            assertTrue(ModelFiles.download(context, MapModelFilesDownloadWorker::class.java, "x", server.url() + "none/") is ListenableWorker.Result.Retry)
        }
    }
}
