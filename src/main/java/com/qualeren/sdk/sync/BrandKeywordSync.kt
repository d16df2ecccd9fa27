/*
 * Syncs one of two data sets chosen by kind. With kind 1 it handles PRODUCTS, parsed as
 * ApiProduct, across the product, category, FTS and spellfix tables. With kind 0 it handles
 * BRANDS_KEYWORDS in the brand search table.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.api.response.ApiProduct
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.ProductCategoryEntity
import com.qualeren.sdk.internal.framework.database.ProductEntity
import com.qualeren.sdk.internal.requireNonNull
import com.qualeren.sdk.sync.api.ApiBrandKeyword
import extensions.clearFtsTable

/**
 * The constructor picks the sync type and parse class by testing kind == 1, while the database
 * methods test kind against 0.
 */
internal class BrandKeywordSync(
    inMemoryJson: Boolean,
    logFullSyncLimitEnabled: () -> Boolean,
    private val kind: Int,
) : BaseSyncJob<ApiBrandKeyword>(
    if (kind == 1) SyncType.PRODUCTS else SyncType.BRANDS_KEYWORDS,
    if (kind == 1) ApiProduct::class.java as Class<ApiBrandKeyword> else ApiBrandKeyword::class.java,
    inMemoryJson,
    logFullSyncLimitEnabled,
) {
    init {
        DiComponents.sync.inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun insertRecords(database: Database, data: List<ApiBrandKeyword>) {
        when (kind) {
            0 -> database.brandSearchDao().insertKeywords(data.map { it.toBrandKeywordEntity() })
            else -> {
                val categories = mutableListOf<ProductCategoryEntity>()
                val dao = database.productDao()

                // Only uid goes through requireNonNull, and a missing rank becomes 0. The ids
                // returned by insertProducts are matched to data by index, so there must be one id
                // per product, in input order.
                dao.insertProducts((data as List<ApiProduct>).map {
                    ProductEntity(
                        id = 0,
                        uid = requireNonNull(it.uid, "ApiProduct Missing: uid"),
                        name = it.name,
                        shortName = it.shortName,
                        sector = it.sector,
                        price = it.price,
                        link = it.link,
                        offerLabel = it.offerLabel,
                        mochaRank = it.rank ?: 0,
                        rootDomain = it.rootDomain,
                        site = it.site,
                        thumbnail = it.creatives?.product,
                        logo = it.creatives?.logoQr,
                        keywords = it.keywords
                    )
                }).forEachIndexed { index, productId ->
                    categories += data[index].categories?.map {
                        // Each category becomes one row pointing at its product's row id, and a
                        // product with null categories adds nothing. Example: ids [7, 8] with
                        // categories [["a","b"], null] give rows (a,7) and (b,7).
                        ProductCategoryEntity(id = 0, category = it, rowid = productId.toInt())
                    } ?: return@forEachIndexed
                }

                // No category insert runs when no product in the batch had categories.
                if (categories.isNotEmpty()) {
                    database.productDao().insertCategories(categories)
                }
            }
        }
    }

    /**
     * Product updates reuse insertRecords, so they add category rows as well.
     */
    override fun updateRecords(database: Database, data: List<ApiBrandKeyword>) {
        when (kind) {
            0 -> database.brandSearchDao().updateKeywords(data.map { it.toBrandKeywordEntity() })
            else -> insertRecords(database, data)
        }
    }

    override fun deleteAll(database: Database) {
        when (kind) {
            0 -> database.brandSearchDao().deleteAll()
            else -> {
                database.productDao().deleteAll()
                // The products FTS table is cleared by name after the product rows.
                database.clearFtsTable("products_fts")
            }
        }
    }

    override fun deleteKeys(database: Database, data: List<String>) {
        when (kind) {
            0 -> database.brandSearchDao().deleteByUids(data)
            else -> database.productDao().deleteProducts(data)
        }
    }

    override fun prepareDatabase(database: Database) {
        when (kind) {
            1 -> {
                // Both spellfix tables are emptied first, so the copy from products_vocab (term as
                // word, count as rank) does not add to old rows.
                database.compileStatement("DELETE FROM products_spellfix").use { it.execute() }
                database.compileStatement("DELETE FROM products_spellfix_vocab").use { it.execute() }
                database.compileStatement("INSERT INTO products_spellfix(word, rank) SELECT term, cnt FROM products_vocab").use { it.execute() }
            }
        }
    }
}
