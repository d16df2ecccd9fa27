package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.api.response.ApiAdvert
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.sync.api.ApiProductKeyword

/**
 * kind selects the data set: 1 means PRODUCTS_KEYWORDS rows of ApiProductKeyword written through
 * productSearchDao; any other value means ADVERTS rows written through advertDao.
 */
internal class AdvertSyncTable constructor(
  doIndexDrop: Boolean,
  doSyncCancelled: () -> Boolean,
  private val kind: Int
) : BaseSyncJob<ApiAdvert>(
  if (kind == 1) SyncType.PRODUCTS_KEYWORDS else SyncType.ADVERTS,
  if (kind == 1) ApiProductKeyword::class.java as Class<ApiAdvert> else ApiAdvert::class.java,
  doIndexDrop,
  doSyncCancelled
) {

  init {
    DiComponents.sync.inject(this)
  }

  override fun insertRecords(database: Database, data: List<ApiAdvert>) {
    // Only 0 maps to adverts, while the superclass choice tests kind == 1. Values other than 0 and
    // 1 would sync ADVERTS data into productSearchDao.
    when (kind) {
      0 -> database.advertDao().insert(data.map { it.toEntity() })
      else -> database.productSearchDao().insert(data.map {
        (it as ApiProductKeyword).toProductKeywordEntity()
      })
    }
  }

  override fun updateRecords(database: Database, data: List<ApiAdvert>) {
    when (kind) {
      0 -> database.advertDao().update(data.map { it.toEntity() })
      else -> database.productSearchDao().update(data.map {
        (it as ApiProductKeyword).toProductKeywordEntity()
      })
    }
  }

  override fun deleteAll(database: Database) {
    when (kind) {
      0 -> database.advertDao().deleteAll()
      else -> database.productSearchDao().deleteAll()
    }
  }

  override fun deleteKeys(database: Database, data: List<String>) {
    when (kind) {
      // Deletes are passed the uids directly, with no entity conversion, unlike insert and update.
      0 -> database.advertDao().delete(data)
      else -> database.productSearchDao().deleteByUids(data)
    }
  }
}
