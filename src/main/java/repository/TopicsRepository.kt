package repository

import mapmodel.CategorisationMapModel
import store.ModelStore
import textclassifier.TextClassifier

/**
 * Encodes typed text as the topics that the topics classifier finds in it, and decodes topics into
 * scores over the model store's labels through the hilo map.
 */
class TopicsRepository(
    private val topicsModel: TextClassifier,
    private val hiloMapModel: CategorisationMapModel,
    private val modelStore: ModelStore,
) {
    fun encode(texts: List<String>): List<String> =
        texts.flatMap { text -> topicsModel.classify(text, false)?.filterIsInstance<String>() ?: emptyList() }

    fun decode(topics: List<String>): List<Double> {
        val labels = modelStore.getLabels()
        val counts = (hiloMapModel.categories ?: emptyArray()).map { topic -> topics.count { it == topic }.toDouble() }
        if (counts.sum() == 0.0) return List(labels.size) { 0.0 }
        return hiloMapModel.computeCategoryScores(counts) ?: List(labels.size) { 0.0 }
    }
}
