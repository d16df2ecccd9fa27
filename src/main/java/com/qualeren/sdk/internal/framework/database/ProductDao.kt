package com.qualeren.sdk.internal.framework.database

/**
 * Products are looked up by uid within one sector.
 */
internal interface ProductDao {

  fun queryByUids(query: List<String>, sector: String): List<ProductEntity>

  fun deleteByUids(uids: List<String>)

  fun updateProducts(products: List<ProductEntity>)

  fun insertProducts(products: List<ProductEntity>)

  fun deleteAll()

  fun count(): Int
}
