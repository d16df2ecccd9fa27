/*
 * Holds the database holder and Moshi instance taken from the AppModule framework component at
 * construction.
 */
package com.qualeren.sdk.internal.repository.banners

import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder
import com.qualeren.sdk.internal.framework.di.AppModule
import com.squareup.moshi.Moshi

internal class BannersRepository {

  internal lateinit var database: ProductDatabaseHolder
  internal lateinit var moshi: Moshi

  init {
    (DiComponents.framework as AppModule).apply {
      database = dataSource
      // The qualified this is needed because, inside apply, the bare name moshi resolves to the
      // AppModule property.
      this@BannersRepository.moshi = moshi
    }
  }
}
