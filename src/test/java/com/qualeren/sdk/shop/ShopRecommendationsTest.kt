/*
 * Starts the SDK test environment with one campaign's products and brands, runs the config,
 * products and brands syncs, publishes five model bundles into a temporary folder, and initializes
 * the ML SDK against a ModelFileServer on that folder. Setup then blocks until the downloaded
 * model files appear under the app's files directory. Each test then drives one public facade: the
 * shop, turned on and fed typed text, or the context engine, asked for a brand. The server's URL
 * travels through the calsara.url.models system property, which stop() clears before closing the
 * server and stopping the environment.
 */
package com.qualeren.sdk.shop

import android.app.Application
import app.ml.ModelFiles
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Product
import com.qualeren.sdk.SdkTestEnvironment
import com.qualeren.sdk.SdkTestEnvironment.offMain
import com.qualeren.sdk.SdkTestEnvironment.waitUntil
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.ml.MlSdkDatabase
import com.qualeren.sdk.ml.MochaMlSdk
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.ModelFileServer

/**
 * The shop and the ML SDK's facade from their start: the models come from the model-file server
 * replacement through the download workers, the products and brands from the SDK's sync.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopRecommendationsTest {
    /**
     * Gives each test a fresh root for the published model files.
     */
    @get:Rule val folder = TemporaryFolder()
    /**
     * Assigned during setup and closed in stop().
     */
    private lateinit var models: ModelFileServer

    @Before
    fun startTheSdks() {
        SdkTestEnvironment.start {
            // p1 is the only product in category shoes and p2 the only one in bags, so the single
            // expected id in the shop test shows which category won.
            putData("product/campaign-1", "products-1", listOf(
                """{"uid": "p1", "name": "Trail trainers", "shortName": "Trainers", "link": "https://shop.example/p1", "rank": 1, "keywords": ["_social_commerce_product"], "categories": ["shoes"]}""",
                """{"uid": "p2", "name": "Leather bag", "shortName": "Bag", "link": "https://shop.example/p2", "rank": 1, "keywords": ["_social_commerce_product"], "categories": ["bags"]}"""))
            // The only brand, recommendable and in category shoes, so "Runners" is the one name
            // the context engine test can expect.
            putData("brands/campaign-1", "brands-1", listOf(
                """{"uid": "b1", "type": "web", "title": "Runners", "shortName": "Runners", "link": "https://runners.example/", "rank": 1, "recommendable": true, "categories": ["shoes"]}"""))
        }
        val jobs = DiComponents.sync.syncStoreFactoryProvider.get()
        // Each sync is created and executed through offMain, one after another, so products and
        // brands are stored before any model is published or the ML SDK starts.
        for (type in listOf(SyncType.CONFIG, SyncType.PRODUCTS, SyncType.BRANDS)) offMain { jobs.createSync(type, true) { false }.execute() }

        // Token rows of the interpreter stand-in: index 1 is any word outside the vocabulary.
        ModelFiles.publish(folder.root, "models/en/topics_hi", "topics-hi", "1", mapOf(
            "categories.json" to """[{"name":"shoes"},{"name":"none"}]""",
            "topics.json" to """{"trainers":2}""",
            "topics-hi.tflite" to "1 0.0 2.0\n2 4.0 0.0\n"))
        // The only bundle given its own versions file name.
        ModelFiles.publish(folder.root, "models/en/buying_sentiment", "buying-sentiment", "1", mapOf(
            "categories.json" to """[{"name":"consumer"},{"name":"chat"}]""",
            "topics.json" to """{"buy":2}""",
            "buying-sentiment.tflite" to "1 0.0 4.0\n2 8.0 0.0\n"), versions = "versions-95.txt")
        // Keys are the topic model's two categories, shoes and none, and each row's weights sum to
        // 1.0 (0.9 + 0.1).
        val map = """{"shoes":{"trainers":0.9,"bags":0.1},"none":{"trainers":0.1,"bags":0.9}}"""
        ModelFiles.publish(folder.root, "models/en/mapmodel_hilo", "hilo-mapmodel", "1", mapOf("categorisation_map.json" to map))
        // sport maps fully to shoes and travel fully to bags.
        ModelFiles.publish(folder.root, "models/en/mapmodel_higo", "higo-mapmodel", "1", mapOf(
            "categorisation_map.json" to """{"sport":{"shoes":1.0,"none":0.0},"travel":{"bags":1.0}}"""))
        // Hidden states repeat the topic categories shoes and none; each transition row sums to
        // 1.0 (0.8 + 0.2), and only shoes has keywords.
        ModelFiles.publish(folder.root, "models/en/trends", "trends", "1", mapOf(
            "transition_matrix.csv" to "from,shoes,none\nshoes,0.8,0.2\nnone,0.2,0.8\n",
            "hmm_states.json" to """{"hidden_states":["shoes","none"],"observed_states":[{"name":"shoes","is_leaf":false,"clique":["shoes"]},{"name":"none","is_leaf":false,"clique":["none"]}],"hidden_state_categories":{},"categories_version":"1","format_version":"1"}""",
            "keywords.json" to """{"shoes":["trainers"],"none":null}"""))
        models = ModelFileServer(folder.root)
        System.setProperty("calsara.url.models", models.url())

        val database = SdkTestEnvironment.database { it.openHelper.writableDatabase }
        // The error handler rethrows, so any initialization error fails setup at once.
        MochaMlSdk.initialize(SdkTestEnvironment.context, MlSdkDatabase(database)) { throw it }
        // Ready once the download workers have fetched every model.
        waitUntil(60) {
            val files = SdkTestEnvironment.context.filesDir.walk().map { it.name }.toList()
            // Two categorisation_map.json files are required because the hilo and higo bundles
            // both ship a file of that name; containsAll alone would pass once the first of them
            // arrived.
            files.containsAll(listOf("topics-hi.tflite", "buying-sentiment.tflite", "keywords.json")) && files.count { it == "categorisation_map.json" } == 2
        }
    }

    @After
    fun stop() {
        // Teardown runs in reverse of setup: property, then server, then environment.
        System.clearProperty("calsara.url.models")
        models.close()
        SdkTestEnvironment.stop()
    }

    @Test
    fun shopRecommendsProductsOfTheCategoryThatTheTypedTextTrendsTo() {
        val shop = MochaSdk.Shop()
        // Typed text goes to the shop only once the user has turned it on.
        shop.shopEnabled(true)
        // The shop's search pipeline subscribes on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // A buying message starts a count of five messages; the second count ends on the trend.
        for (text in listOf("buy now", "hello there", "see you", "ok", "fine", "buy trainers", "nice trainers", "red trainers", "trainers", "trainers")) {
            // Ten messages: "buy now" and the four after it make the first count of five; "buy
            // trainers" and the four after it make the second, and every one of those five
            // contains "trainers".
            shop.update(text)
            // Keeps the updates 200 ms apart, two seconds in all.
            Thread.sleep(200)
        }
        // Polls until the shop has produced any recommendations.
        waitUntil { shop.recommendations() != null }
        // Both products carry the same keyword, so the one id left shows the shoes category was
        // chosen.
        assertEquals(listOf("p1"), shop.recommendations()!!.products.map { (it as Product).id })
    }

    @Test
    fun contextEngineRecommendsABrandOfTheBanditsCategory() {
        // offMain returns the call's result; the !! on the next line fails the test if it is null.
        val brands = offMain { MochaMlSdk.ContextEngine.updateContext(listOf("trainers"), listOf("trainers"), impressions = listOf(0), numSlots = 1) }
        assertEquals(listOf("Runners"), brands!!.map { it.name })
    }
}
