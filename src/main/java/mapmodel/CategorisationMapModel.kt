/*
 * Loads a categorisation map from JSON in a per-model folder under the app's files directory. It
 * answers two queries: the best category for a word, and normalised category scores for a feature
 * vector. loadModel and unloadModel wrap the MapModel hooks to fill and clear the map and weights.
 * Both queries return null until isLoaded reports true.
 */
package mapmodel

import java.io.File

class CategorisationMapModel(
    modelName: String,
    firstName: String,
    secondName: String,
    mapModelFilesLibrary: MapModelFilesLibrary
) : MapModel(modelName, firstName, secondName, mapModelFilesLibrary) {

    private val modelFiles = mapModelFilesLibrary

    var categoryMap: CategorisationMap? = null
    private var weightMatrix: WeightMap<Map<String, Map<String, Double>>>? = null
    var categories: Array<String>? = null
    var features: Array<String>? = null

    fun getBestCategory(word: String): String? {
        if (!isLoaded()) return null

        // Unknown words give null. Ties go to the first maximal entry in iteration order.
        val categoryScores = categoryMap?.map?.get(word) ?: return null
        return categoryScores.entries.maxByOrNull { it.value }?.key
    }

    fun computeCategoryScores(features: List<Double>): List<Double>? {
        if (!isLoaded()) return null

        val weightMatrix = this.weightMatrix ?: return null
        val scores: MutableMap<String, Double> = LinkedHashMap()

        // Feature i multiplies the weights in the i-th matrix entry, in iteration order, so the
        // list must be at least that long. For example, features [1, 2] with entries {x:1} and
        // {x:3} give x = 1·1 + 2·3 = 7.
        weightMatrix.data.entries.forEachIndexed { index: Int, entry: Map.Entry<String, Map<String, Double>> ->
            entry.value.forEach { (category, weight) ->
                scores[category] = scores.getOrDefault(category, 0.0) + features[index] * weight
            }
        }

        // Each score is divided by the total. For example, x=7 and y=3 give [0.7, 0.3] in
        // first-seen order, without keys. A zero total yields NaN or infinities.
        val scoreSum: Double = scores.values.sum()
        return scores.entries.map { it.value / scoreSum }
    }

    override fun loadModel(loaded: () -> Boolean): Boolean {
        return super.loadModel {
            var loadingOk = false
            // The folder is created when absent, though only the JSON file inside it is read.
            val mapFile = File(modelFiles.context.filesDir, "mapmodel/$modelName")
            if (!mapFile.exists()) {
                mapFile.mkdirs()
            }

            val categoryMapFile = File(mapFile, "categorisation_map.json")
            val mapFileContents = if (categoryMapFile.exists()) CategorisationMapFile(categoryMapFile) else null

            // Without the JSON file, loadingOk stays false and the caller's loaded callback is
            // never run.
            if (mapFileContents != null) {
                categoryMap = CategorisationMap(mapFileContents.contents)

                categoryMap!!.map?.let { map ->
                    weightMatrix = WeightMap(map)
                    categories = map.keys.toTypedArray()
                    // The features come from the first inner map's keys. first() throws when the
                    // map is empty.
                    features = map.values.first().keys.toTypedArray()
                }

                // Once parsing is done, success is whatever the caller's callback returns.
                loadingOk = loaded()
            }

            loadingOk
        }
    }

    override fun unloadModel(unloaded: () -> Unit): Boolean {
        return super.unloadModel {
            // Map and weights are cleared before the caller's callback runs.
            categoryMap = null
            weightMatrix = null
            unloaded()
        }
    }
}
