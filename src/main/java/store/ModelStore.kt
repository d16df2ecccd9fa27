package store

import com.qualeren.sdk.ml.MlSdkDatabase
import mapmodel.CategorisationMapModel

/**
 * What the recommender reads off the map models. The labels (the low-level categories that the hilo
 * map scores) size the bandits' context; the features (the categories of the higo map) are the arms
 * of the default bandit, and the higo map gives each its sub-categories.
 */
class ModelStore(
    val database: MlSdkDatabase,
    private val hiloMapModel: CategorisationMapModel,
    val categorisationModel: CategorisationMapModel,
) {
    fun getLabels(): Array<String> = (if (hiloMapModel.isReady) hiloMapModel.features else null) ?: emptyArray()

    fun getFeatures(): Array<String> =
        (if (categorisationModel.isReady) categorisationModel.categories else null) ?: emptyArray()

    fun categoryNames(): List<String> = getFeatures().toList()

    fun brandCategories(database: MlSdkDatabase, rowId: String): List<String> =
        database.query("SELECT category FROM brands_categories WHERE rowid = ?", arrayOf(rowId)).use { cursor ->
            val categories = ArrayList<String>()
            while (cursor.moveToNext()) categories.add(cursor.getString(0))
            categories
        }
}
