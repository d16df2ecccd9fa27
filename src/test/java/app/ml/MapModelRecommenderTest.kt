/*
 * Publishes two categorisation maps on a local model-file server and runs the map-model download
 * worker for each. It then checks what MlModule builds from them: the hilo map model's best
 * category and scores, and the recommender engine's category lookup and bandit. The module gets an
 * in-memory SQLite database opened through the framework helper. It is pointed at the server
 * through a system property that is cleared however the test ends.
 */
package app.ml

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.ml.modules.MlModule
import com.qualeren.sdk.ml.MlSdkDatabase
import com.qualeren.sdk.ml.internal.mapmodel.framework.MapModelFilesDownloadWorker
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.ModelFileServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapModelRecommenderTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun recommenderTakesItsCategoriesAndBanditSizesFromTheDownloadedMapModels() {
        val context = RuntimeEnvironment.getApplication()
        ModelFiles.setUp(context)
        // Under fashion, shoes has 0.8 against 0.2 for bags, so shoes is the best category for
        // fashion.
        val hilo = """{"fashion":{"shoes":0.8,"bags":0.2},"food":{"shoes":0.1,"bags":0.9}}"""
        val higo = """{"style":{"shoes":1.0,"none":0.0},"sport":{"trainers":1.0}}"""
        ModelFiles.publish(folder.root, "models/en/mapmodel_hilo", "hilo-mapmodel", "1", mapOf("categorisation_map.json" to hilo))
        ModelFiles.publish(folder.root, "models/en/mapmodel_higo", "higo-mapmodel", "1", mapOf("categorisation_map.json" to higo))
        // name(null) makes the helper open an in-memory database, so nothing persists between
        // runs. The callback creates no tables itself.
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name(null)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {}
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build(),
        )
        ModelFileServer(folder.root).use { server ->
            System.setProperty("calsara.url.models", server.url())
            try {
                // The module is built after the property is set and inside the try block, so the
                // finally block clears the property whatever happens.
                val module = MlModule(context, MlSdkDatabase(helper.writableDatabase))
                for (name in listOf("hilo", "higo")) {
                    // Each map sits in its own folder, and the worker gets the model name used as
                    // the file prefix in publish.
                    val url = server.url() + "models/en/mapmodel_$name/"
                    ModelFiles.download(context, MapModelFilesDownloadWorker::class.java, "$name-mapmodel", url)
                }

                val map = module.hiloMapModel.value
                assertEquals("shoes", map.getBestCategory("fashion"))
                // The expected values match summing each label's weights over the two categories,
                // 0.8 + 0.1 = 0.9 for shoes and 0.2 + 0.9 = 1.1 for bags, then dividing by their
                // 2.0 total. Rounding to two places keeps floating-point noise out of the
                // comparison.
                assertEquals(listOf(0.45, 0.55), map.computeCategoryScores(listOf(1.0, 1.0))!!.map { Math.round(it * 100) / 100.0 })

                val engine = module.mlRepository.value
                // The category names come in the order of the higo map's top-level keys, style
                // then sport.
                assertEquals(listOf("style", "sport"), engine.categoryLookup.categoryNames())
                assertEquals(listOf("shoes", "bags"), engine.categoryLookup.getLabels().toList())
                // Before its warm-up rounds are over, the bandit takes the arms in turn.
                assertEquals(listOf(0, 1), engine.bandit.recommend(List(4) { 0.0 }, 2))
            } finally {
                System.clearProperty("calsara.url.models")
            }
        }
    }
}
