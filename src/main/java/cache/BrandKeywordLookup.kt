package cache

import com.qualeren.sdk.Brand
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.internal.toLocaleLowerCase

/**
 * The brands filed under a keyword (the brands_keywords table), best ranked first: the brand
 * search answers a query that is a stored keyword from here, and tops its results up with the
 * brands of the keyword "_default_brand". [kind] is the binding id the search builds it with.
 */
internal class ObservedSeries<T>(val kind: Int) {

    /** Up to [limit] brands of [keyword], in [categories] when given, less [excluded]; null if none. */
    @Suppress("UNCHECKED_CAST")
    fun find(keyword: String, categories: Set<String>?, limit: Int, excluded: Set<String>): T? {
        if (limit <= 0) return null
        val framework = DiComponents.framework as AppModule
        val dao = framework.dataSource.database.brandSearchDao()
        val key = keyword.trim().toLocaleLowerCase()
        val entities = if (categories == null) {
            dao.searchBrands(key, limit, excluded)
        } else {
            dao.searchBrandsFiltered(key, categories, limit, excluded)
        }
        val linkFactory = framework.mochaLinkFactory()
        return entities.takeIf { it.isNotEmpty() }?.map { it.toBrand(linkFactory) } as T?
    }
}
