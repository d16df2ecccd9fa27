/*
 * Builds a ViterbiModel for the trends model over an engine made of two text classifiers, a
 * categorisation map model and a bandit. It then runs the Viterbi download worker. The test checks
 * that the model becomes ready, with its transition matrix, decoder labels, keywords and observed
 * states read from the published files. Every part shares one server URL, and only the trends
 * files are published there.
 */
package app.ml

import android.app.Application
import app.decode.ViterbiEngine
import app.decode.ViterbiModel
import app.decode.ViterbiUpdateCache
import bandit.BanditRecommender
import classifier.ClassifierConfig
import com.qualeren.sdk.ml.internal.viterbi.framework.ViterbiFilesDownloadWorker
import downloads.ModelDownloader
import mapmodel.CategorisationMapModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import viterbi.ViterbiFilesScheduler

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViterbiModelTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun trendsModelBuildsItsDecoderFromTheDownloadedFiles() {
        val context = RuntimeEnvironment.getApplication()
        ModelFiles.setUp(context)
        // The transition CSV has a header row, then one row per hidden state, with the
        // from-state's name in the first column.
        ModelFiles.publish(
            folder.root, "models/en/trends", "trends", "7",
            mapOf(
                "transition_matrix.csv" to "from,shoes,none\nshoes,0.8,0.2\nnone,0.3,0.7\n",
                "hmm_states.json" to """{"hidden_states":["shoes","none"],"observed_states":[{"name":"shoes","is_leaf":false,"clique":["shoes"]},{"name":"none","is_leaf":false,"clique":["none"]}],"hidden_state_categories":{},"categories_version":"1","format_version":"1"}""",
                "keywords.json" to """{"shoes":["trainers","boots"],"none":null}""",
            ),
        )
        ModelFileServer(folder.root).use { server ->
            val url = server.url() + "models/en/trends/"
            val tf = TensorFlowModelScheduler(context)
            val topics = TextClassifier("topics-hi", url, "versions-98.txt", tf)
            // The bandit gets constant suppliers of 3 and 5 and a directory under filesDir.
            val engine = ViterbiEngine(
                ViterbiUpdateCache(topics, ClassifierConfig.Defaults),
                TextClassifier("buying-sentiment", url, "versions-98.txt", tf),
                CategorisationMapModel("hilo-mapmodel", url, "versions-98.txt", ModelDownloader(context)),
                BanditRecommender({ 3 }, { 5 }, context.filesDir.path + "/bandit/Viterbi/"),
            )
            // The model is built before the download, so isReady stays false until the worker has
            // run.
            val model = ViterbiModel("trends", url, "versions-98.txt", ViterbiFilesScheduler(context), engine)
            assertFalse(model.isReady)

            ModelFiles.download(context, ViterbiFilesDownloadWorker::class.java, "trends", url)

            assertTrue(model.isReady)
            // Each CSV row after the header, without its first column, becomes one matrix row:
            // shoes gives [0.8, 0.2] and none gives [0.3, 0.7].
            assertEquals(listOf(listOf(0.8, 0.2), listOf(0.3, 0.7)), model.transitionMatrix.rows)
            assertEquals(listOf("shoes", "none"), model.decoder.labels)
            // A null keyword list in the JSON is read as an empty list.
            assertEquals(mapOf("shoes" to listOf("trainers", "boots"), "none" to emptyList<String>()), model.decoder.keywords)
            assertEquals(listOf("shoes", "none"), model.hmmStates.value!!.observedStates.map { it.name })
        }
    }
}
