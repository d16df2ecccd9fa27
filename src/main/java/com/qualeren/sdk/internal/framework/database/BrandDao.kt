/*
 * Declares brand storage: text queries capped by a limit, optionally narrowed to a set of
 * categories, plus inserting brands and categories, deleting by uid, counting and clearing.
 */
package com.qualeren.sdk.internal.framework.database

internal interface BrandDao {

  fun queryBrands(query: String, limit: Int): List<BrandEntity>

  fun queryFilteredBrands(query: String, categories: Set<String>, limit: Int): List<BrandEntity>

  fun insertBrands(brandUid: List<BrandEntity>): List<Long>

  fun insertCategories(categories: List<BrandCategoryEntity>)

  fun deleteByUids(uids: List<String>)

  fun count(): Int

  fun deleteAll()
}
