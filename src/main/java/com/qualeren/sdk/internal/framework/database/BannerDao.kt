package com.qualeren.sdk.internal.framework.database

/**
 * Stores banners keyed by uid, each with its JSON payload.
 */
internal interface BannerDao {

  fun count(): Int

  fun insert(banners: List<BannerEntity>)

  fun getAll(): List<BannerEntity>

  fun deleteAll()

  /**
   * Returns null when no banner has this uid.
   */
  fun getById(uid: String): BannerEntity?

  fun update(banners: List<BannerEntity>)

  fun delete(uids: List<String>)
}
