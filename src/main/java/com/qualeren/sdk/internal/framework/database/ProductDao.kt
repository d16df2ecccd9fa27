/*
 * Room DAO for the products table and its full-text index, covering insert with replace, update,
 * delete, count and ranked text search. The searches first take the best matches from
 * products_fts, then join back to products by rowid.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
internal interface ProductDao {

  @Query("select count(*) from products")
  fun count(): Int

  /**
   * The uid index is not unique, so REPLACE conflicts arise only on the primary key id. An entity
   * passed with id 0 gets a newly generated id.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertProducts(products: List<ProductEntity>): List<Long>

  @Query("delete from products where uid in (:uids)")
  fun deleteProducts(uids: List<String>)

  @Query("delete from products")
  fun deleteAll()

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertCategories(categories: List<ProductCategoryEntity>)

  /**
   * The limit is applied inside the subquery, so at most limit products come back, in ascending
   * rank order. For example, limit 5 keeps the five rows with the lowest rank.
   */
  @Query("select n.*, rank from products as n, (select rowid, rank from products_fts where products_fts match :query order by rank limit :limit) as r where n.rowid = r.rowid order by r.rank")
  fun queryProducts(query: String, limit: Int): List<ProductEntity>

  /**
   * The category filter is applied after the limit. For example, with limit 10, if only 3 of those
   * 10 matches fall in filters, 3 rows come back.
   */
  @Query("select n.*, rank from products as n, products_categories as c, (select rowid, rank from products_fts where products_fts match :query order by rank limit :limit) as r where n.rowid = r.rowid and c.rowid = r.rowid and c.category in (:filters) order by r.rank")
  fun queryFilteredProducts(
      query: String,
      filters: Set<String>,
      limit: Int
  ): List<ProductEntity>

  /**
   * Only rows whose sector equals the argument match, so rows with a NULL sector are never
   * returned.
   */
  @Query("select * from products where uid in (:query) and sector = :sector")
  fun queryByUids(query: List<String>, sector: String): List<ProductEntity>

  @Update
  fun updateProducts(products: List<ProductEntity>)

}
