package androidx.appcompat.widget

import com.qualeren.sdk.Product
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.internal.toLocaleLowerCase
import com.squareup.moshi.Moshi

/**
 * The SDK's search helper under the shortened name its callers use, in two roles. Built with a
 * binding id, it is the product keyword lookup: [c] gives the products filed under a keyword
 * (the products_keywords table), best ranked first. Built with the database and Moshi, it holds
 * them ([p], [q]) for the vibe search.
 */
internal class z_2 private constructor(val kind: Int, val p: ProductDatabaseHolder?, val q: Moshi?) {

    constructor(kind: Int) : this(kind, null, null)

    constructor(p: ProductDatabaseHolder, q: Moshi) : this(0, p, q)

    /** Up to [limit] products of [keyword], in [categories] when given, less [excluded]; null if none. */
    fun c(keyword: String, categories: Set<String>?, limit: Int, excluded: Set<String>): List<Product>? {
        if (limit <= 0) return null
        val framework = DiComponents.framework as AppModule
        val dao = framework.dataSource.database.productSearchDao()
        val key = keyword.trim().toLocaleLowerCase()
        val entities = if (categories == null) {
            dao.findByKeyword(key, limit, excluded)
        } else {
            dao.findByKeywordAndCategories(key, categories, limit, excluded)
        }
        val linkFactory = framework.mochaLinkFactory()
        return entities.takeIf { it.isNotEmpty() }?.map { it.toProduct(linkFactory) }
    }
}
