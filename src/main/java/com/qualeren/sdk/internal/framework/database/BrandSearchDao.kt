/*
 * Declares keyword-based brand search, taking a filter set and optional categories with a limit,
 * plus upkeep of keyword rows: insert, update, delete by uid, count and clear.
 */
package com.qualeren.sdk.internal.framework.database

internal interface BrandSearchDao {

  fun searchBrandsFiltered(query: String, filter: Set<String>, limit: Int, categories: Set<String>): List<BrandEntity>

  fun insertKeywords(categories: List<BrandKeywordEntity>)

  fun updateKeywords(brandKeywords: List<BrandKeywordEntity>)

  fun deleteByUids(uids: List<String>)

  fun count(): Int

  fun deleteAll()

  fun searchBrands(query: String, limit: Int, filter: Set<String>?): List<BrandEntity>
}
