/*
 * Finds categories by joining brands to brands_categories on rowid and matching short_name
 * exactly; an unknown brand gives an empty list.
 */
package store

import com.qualeren.sdk.ml.MlSdkDatabase
import mapmodel.CategorisationMapModel

/** Looks up the categories of the brands in the clickstream. */
class HistoryStore(
    private val database: MlSdkDatabase,
    private val modelStore: ModelStore,
    private val hiloMapModel: CategorisationMapModel,
) {
    fun categoriesOf(brandName: String): List<String> =
        database.query(
            "SELECT c.category FROM brands AS b JOIN brands_categories AS c ON b.rowid = c.rowid WHERE b.short_name = ?",
            arrayOf(brandName),
        ).use { cursor ->
            val categories = ArrayList<String>()
            // Column 0 is c.category; use closes the cursor even if reading throws.
            while (cursor.moveToNext()) categories.add(cursor.getString(0))
            categories
        }
}
