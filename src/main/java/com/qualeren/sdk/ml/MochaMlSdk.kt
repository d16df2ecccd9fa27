/*
 * Wraps on-device ML models behind one singleton. `initialize` creates the `MlModels` holder, then
 * fills it in a coroutine from the factories in `ServiceRegistry`, building any factory that is
 * missing. The nested objects read that holder. `EnglishCategorizer` classifies text.
 * `TextTrendsAnalyzer` caches classifier scores and returns a decoded category once enough inputs
 * are counted. `ContextEngine` stores encoded input streams by time and turns bandit picks into
 * brands from the database. Interceptors are read when the coroutine builds the text classifier
 * factory.
 */
package com.qualeren.sdk.ml

import android.content.Context
import android.database.DatabaseUtils
import android.os.Looper
import androidx.annotation.Keep
import bandit.BanditRecommender
import components.ModelBundleProvider
import components.TextClassifierProvider
import concurrency.CoroutineDispatchers
import concurrency.ErrorReporter
import core.Brands
import core.MlModels
import core.ServiceRegistry
import kotlinx.datetime.Clock
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import app.ml.modules.MlModule as ModelBundleBuilder
import app.ml.modules.NetworkModule as TextClassifierBuilder
import okhttp3.Interceptor
import app.decode.TextDecoder as Decoder
import java.io.File

@Keep
public object MochaMlSdk {
    /**
     * Assigned synchronously in `initialize`, but its model properties are set only inside the
     * launched coroutine.
     */
    private lateinit var sdk: MlModels
    /**
     * Written from the coroutine and read by callers on other threads, so it is marked volatile.
     */
    @Volatile
    private var initialized = false
    private var interceptors: List<Interceptor> = emptyList()

    public fun initialize(context: Context, database: MlSdkDatabase, trackError: (Throwable) -> Unit) {
        // The flag is only set at the end of the coroutine, so this returns early only after setup
        // has finished.
        if (initialized) {
            return
        }

        ServiceRegistry.trackError = trackError

        sdk = MlModels()

        ErrorReporter.launch(CoroutineDispatchers.scope()) {
            sdk.apply {
                // A factory already placed in the registry is kept, and only a missing one is
                // built here.
                if (ServiceRegistry.textClassifierFactory == null) {
                    val textClassifierFactory = TextClassifierBuilder(context, interceptors)
                    ServiceRegistry.textClassifierFactory = TextClassifierProvider(textClassifierFactory)
                }

                if (ServiceRegistry.recommenderFactory == null) {
                    val recommenderFactory = ModelBundleBuilder(context, database)
                    ServiceRegistry.recommenderFactory = ModelBundleProvider(
                        recommenderFactory,
                    )
                }

                ServiceRegistry.recommenderFactory?.let { factory ->
                    hiTensorFlowModel = factory.textClassifier.get()
                    factory.categoryMap.get()
                    viterbiModel = factory.viterbiModel.get()
                    contextEngine = factory.contextStore.get()
                }
            }

            // Set after all model fields are assigned, so `performInitCheck` passing means those
            // fields are populated.
            initialized = true
        }
    }

    private fun assertBackgroundThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw MochaMlSdkException("Must not be invoked from the main thread.")
        }
    }

    private fun performInitCheck() {
        if (!initialized) {
            throw MochaMlSdkException("Mocha ML SDK was not initialized.")
        }
    }

    @Keep
    public object EnglishCategorizer {
        /**
         * Returns null when `classify` returns null; elements that are not `String` are dropped.
         */
        public fun identifyHighCategory(text: String): List<String>? {
            performInitCheck()

            return sdk.hiTensorFlowModel.classify(text, false)?.filterIsInstance<String>()
        }
    }

    @Keep
    public object TextTrendsAnalyzer {
        public fun detectTrendingCategory(keyboardInput: String): String? {
            assertBackgroundThread()
            performInitCheck()

            // When the model is not ready, nothing is cached or counted and the method returns
            // null.
            sdk.viterbiModel.let { viterbi ->
                if (viterbi.isReady) {
                    viterbi.triggerMechanism.also { engine ->
                        val decoder = Decoder(viterbi)

                        engine.updateCache.also { update_cache ->
                            update_cache.tensorFlowModel.classify(keyboardInput, true)?.let {
                                // Entries are keyed by the current time's string, so two inputs at
                                // the same reading overwrite one another.
                                update_cache.inferenceCache[update_cache.lookupModel.now().toString()] = gh.h_2(keyboardInput, it.filterIsInstance<Double>())
                            }

                            // Keeps only the last 8 entries in the map's iteration order. For
                            // example, with 11 entries, indices 0–2 are below 11 − 8 = 3, so their
                            // keys are removed. The keys are collected into a list before any
                            // removal.
                            if (update_cache.inferenceCache.size > 8) {
                                update_cache.inferenceCache.entries
                                    .mapIndexedNotNull { index, entry ->
                                        if (index < update_cache.inferenceCache.size - 8) {
                                            entry.key
                                        } else {
                                            null
                                        }
                                    }
                                    .forEach { key -> update_cache.inferenceCache.remove(key) }
                            }
                        }

                        // Once counting has started, every input counts; a new count starts only
                        // with an input whose sub-categories include `consumer`. For example, one
                        // consumer input followed by any four inputs reaches 5.
                        if (engine.pendingCount > 0) {
                            engine.pendingCount += 1
                        } else {
                            // Get the features for the sub-categories.
                            val subCategories = engine.sentimentModel.classify(keyboardInput, false)

                            // Count the input only if one of the sub-categories is `consumer`.
                            if (subCategories?.contains("consumer") == true) {
                                engine.pendingCount += 1
                            }
                        }

                        // If the pending count is at the desired capacity, reset the pending count and return the prediction.
                        if (engine.pendingCount >= 5) {
                            // Reset before returning, so the next prediction needs another five
                            // counted inputs.
                            engine.pendingCount = 0

                            // Passes the start index of the last five inferences; with 8 cached
                            // entries the index is 3.
                            return decoder(engine.updateCache.toInferenceList(), engine.updateCache.toInferenceList().size - 5) as String?
                        }
                    }
                }
            }

            return null
        }

        public fun provideFeedbackOnLastCategory(isPositive: Boolean) {
            assertBackgroundThread()
            performInitCheck()

            // Applies the reward to the trigger mechanism without checking whether a category was
            // returned.
            sdk.viterbiModel.triggerMechanism.applyReward(isPositive)
        }
    }

    @Keep
    public object ContextEngine {
        /**
         * Streams are always stored, but recommendations are computed only when `impressions` is
         * non-null; otherwise the result is null.
         */
        public fun updateContext(
            keyboardInputs: List<String>,
            clickstreamInputs: List<String>,
            impressions: List<Int>? = null,
            numSlots: Int? = null,
            datetime: String? = null,
            maxStreamLength: Long? = null,
        ): List<RecommendedBrand>? {
            assertBackgroundThread()
            performInitCheck()

            var recommendations: List<RecommendedBrand>? = null

            sdk.contextEngine.also { engine ->
                val state = engine.state

                val keyboardStream = engine.keyboardEncoder.encode(keyboardInputs)
                val clickstreamStream = engine.clickstreamEncoder.encode(clickstreamInputs)

                val timeWrapper = if (datetime == null) {
                    Clock.System.now()
                } else {
                    // `datetime` is parsed as an ISO local date-time in the state's time zone; a
                    // malformed string throws.
                    LocalDateTime.parse(datetime).toInstant(state.timeZone)
                }

                state.currentTime = timeWrapper
                // Keyed by instant string, so a second update at the same instant replaces the
                // earlier streams.
                state.keyboardStreams[state.currentTime.toString()] = keyboardStream
                state.clickstreamStreams[state.currentTime.toString()] = clickstreamStream

                state.trimStreams(state.keyboardStreams, maxStreamLength)
                state.trimStreams(state.clickstreamStreams, maxStreamLength)

                if (impressions != null) {
                    val keyboardDecoded = engine.keyboardEncoder.decode(engine.state.keyboardStreams.values.flatten())
                    val clickstreamDecoded = engine.clickstreamEncoder.decode(engine.state.clickstreamStreams.values.flatten())

                    // `zip` stops at the shorter decoded list, so extra elements from the longer
                    // stream are dropped.
                    val weightedFeatures = keyboardDecoded.zip(clickstreamDecoded) { a, b ->
                        a.toDouble() + b.toDouble()
                    }

                    val localTime = engine.state.currentTime.toLocalDateTime(engine.state.timeZone)

                    // The features are the weighted values, then a weekday flag and the hour.
                    // Saturday and Sunday give 0.0 and weekdays give 1.0. Saturday 14:30 appends
                    // [0.0, 14.0].
                    val contextFeatures = listOf(weightedFeatures, listOf(if (localTime.dayOfWeek.ordinal > DayOfWeek.FRIDAY.ordinal) 0.0 else 1.0), listOf(localTime.hour.toDouble())).flatten()

                    // Each impression index is reported to the bandit with a fixed feedback value
                    // of 2.0.
                    engine.bandit.update(
                        impressions.map { index ->
                            BanditRecommender.SlotFeedback(index, 2.0)
                        },
                    )

                    // When `numSlots` is null, 5 slots are requested.
                    val userFeedback = engine.bandit.recommend(contextFeatures, numSlots ?: 5)

                    // One brand per recommended category that has sub-categories, or the fallback brand when no row matches.
                    val lookup = engine.categoryLookup
                    val brands = ArrayList<RecommendedBrand>()
                    for (index in userFeedback) {
                        val model = lookup.categorisationModel
                        // The bandit's index selects a category name, so an index outside
                        // `categoryNames()` throws.
                        val category = lookup.categoryNames()[index]
                        val subCategories = if (model.isReady) {
                            // The `none` sub-category is excluded. A category that is absent, or a
                            // model that is not ready, gives null, and that slot is skipped.
                            model.categoryMap?.map?.get(category)?.keys?.filter { it != "none" }
                        } else {
                            null
                        }

                        if (subCategories == null) {
                            continue
                        }

                        val database = lookup.database
                        // Each sub-category is quoted with `sqlEscapeString` and joined with ", "
                        // to form the `IN` list.
                        val categoryList = subCategories.joinToString { DatabaseUtils.sqlEscapeString(it) }
                        // Skips brand names already chosen for earlier slots in this call.
                        val isNotRecommended = { brandName: String -> brands.none { it.name == brandName } }

                        // Rows come in random order, and the first one whose short name is not yet
                        // chosen is used. If every row is taken or none match, `Brands.fallback`
                        // is added, so the fallback can appear more than once.
                        val brand = database.query(
                            "SELECT b.* FROM brands AS b JOIN brands_categories AS c ON b.rowid = c.rowid WHERE recommendable = 1 AND category IN (" +
                                categoryList + ") ORDER BY RANDOM()",
                            null,
                        ).use {
                            val rowIdColumnIndex = it.getColumnIndexOrThrow("rowid")
                            val shortNameColumnIndex = it.getColumnIndexOrThrow("short_name")
                            val thumbnailColumnIndex = it.getColumnIndexOrThrow("thumbnail")
                            val linkColumnIndex = it.getColumnIndexOrThrow("link")

                            var found: RecommendedBrand? = null
                            while (it.moveToNext()) {
                                val brandName: String = it.getString(shortNameColumnIndex)
                                if (isNotRecommended(brandName)) {
                                    val categories = lookup.brandCategories(database, it.getString(rowIdColumnIndex))
                                    found = RecommendedBrand(
                                        brandName,
                                        categories,
                                        it.getString(thumbnailColumnIndex),
                                        it.getString(linkColumnIndex),
                                    )
                                    break
                                }
                            }
                            found
                        } ?: Brands.fallback

                        brands.add(brand)
                    }

                    recommendations = brands
                }
            }

            return recommendations
        }

        public fun changeSession(sessionName: String, shouldRetainHistoricalData: Boolean) {
            sdk.contextEngine.apply {
                // The new session directory is a sibling of the current bandit directory; for
                // example, "/d/old" with session "s2" gives "/d/s2/".
                val sessionSuffix = File(File(bandit.banditDirectory).parentFile, sessionName).path + "/"

                if (!shouldRetainHistoricalData) {
                    // Only the current session's directory is deleted, before the bandit is
                    // replaced.
                    File(bandit.banditDirectory).deleteRecursively()
                }

                // Streams are cleared for every session change, whether or not historical data is
                // kept.
                state.keyboardStreams.clear()
                state.clickstreamStreams.clear()
                // The new bandit's dimensions come from lambdas over the category lookup, so they
                // reflect labels and features at the time the bandit reads them.
                bandit = BanditRecommender({ categoryLookup.getLabels().size + 2 }, { categoryLookup.getFeatures().size }, sessionSuffix)
            }
        }
    }

    public fun getInterceptors(): List<Interceptor> {
        return interceptors
    }

    public fun setInterceptors(interceptors: List<Interceptor>) {
        // This takes effect only if set before the coroutine in `initialize` builds the text
        // classifier factory.
        this.interceptors = interceptors
    }
}
