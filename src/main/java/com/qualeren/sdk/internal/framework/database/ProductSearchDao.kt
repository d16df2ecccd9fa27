/*
 * Declares counting, batch insert, update and delete of product keywords, plus two lookups that
 * return ProductEntity rows for a keyword and a limit, one of which also takes a category set.
 */
package com.qualeren.sdk.internal.framework.database

/**
 * Product keywords (the products_keywords table) and the products found through them.
 */
internal interface ProductSearchDao {

  fun count(): Int

  fun insert(keywords: List<KeywordEntity>)

  fun deleteByUids(uids: List<String>)

  fun deleteAll()

  fun findByKeyword(keyword: String, limit: Int, excludedProducts: Set<String>): List<ProductEntity>

  fun update(keywords: List<KeywordEntity>)

  fun findByKeywordAndCategories(
    keyword: String,
    categories: Set<String>,
    limit: Int,
    excludedProducts: Set<String>,
  ): List<ProductEntity>
}
