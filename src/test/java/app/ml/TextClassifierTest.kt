/*
 * Checks TextClassifier against a topics model published on a local server. Creating the
 * classifier schedules exactly one unique download work. classify gives null until the files
 * arrive. After the worker runs, classify maps typed words to categories through the vocabulary,
 * the score table and the per-category thresholds.
 */
package app.ml

import android.app.Application
import androidx.work.WorkManager
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowFilesDownloadWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.ModelFileServer
import tensorflow.TensorFlowModelScheduler
import textclassifier.TextClassifier

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextClassifierTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun classifiesTypedTextWithTheDownloadedVocabularyAndCategories() {
        val context = RuntimeEnvironment.getApplication()
        ModelFiles.setUp(context)
        ModelFiles.publish(
            folder.root, "models/en/topics_hi", "topics-hi", "1",
            mapOf(
                "categories.json" to """[{"name":"fashion"},{"name":"food","precision_threshold":{"lower":0.2,"upper":0.9}}]""",
                "topics.json" to """{"shoes":2,"pizza":3}""",
                // The interpreter stand-in's table: token index, then one score per category.
                "topics-hi.tflite" to "2 3.0 0.0\n3 0.0 0.5\n",
            ),
        )
        ModelFileServer(folder.root).use { server ->
            val url = server.url() + "models/en/topics_hi/"
            val classifier = TextClassifier("topics-hi", url, "versions-98.txt", TensorFlowModelScheduler(context))
            // The unique work name is tensorflow-data- followed by the model name.
            assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("tensorflow-data-topics-hi").get().size)
            // Before the download, classify gives null rather than an empty list.
            assertNull(classifier.classify("new shoes", false))

            ModelFiles.download(context, TensorFlowFilesDownloadWorker::class.java, "topics-hi", url)

            // Matching ignores case: "New SHOES" finds shoes at index 2, whose row gives fashion
            // 3.0 and food 0.0.
            assertEquals(listOf("fashion"), classifier.classify("New SHOES", false))
            // Neither score passes its upper threshold, so each category above its lower one is given.
            assertEquals(listOf("fashion", "food"), classifier.classify("pizza", false))
            // With the second argument set to true, pizza still yields two categories.
            assertEquals(2, classifier.classify("pizza", true)!!.size)
        }
    }
}
