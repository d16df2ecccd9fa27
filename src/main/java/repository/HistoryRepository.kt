package repository

import store.HistoryStore
import store.ModelStore

/** Encodes clicked brands as their categories, and decodes categories into counts over the labels. */
class HistoryRepository(private val historyStore: HistoryStore, private val modelStore: ModelStore) {
    fun encode(brands: List<String>): List<String> = brands.flatMap { historyStore.categoriesOf(it) }

    fun decode(categories: List<String>): List<Double> =
        modelStore.getLabels().map { label -> categories.count { it == label }.toDouble() }
}
