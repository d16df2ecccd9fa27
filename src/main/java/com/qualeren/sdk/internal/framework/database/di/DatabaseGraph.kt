package com.qualeren.sdk.internal.framework.database.di

import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder
import com.qualeren.sdk.internal.framework.database.sql.SqlConfig
import com.qualeren.sdk.internal.framework.database.stemming.SnowballLanguageResolver

/**
 * The database graph: the holder of mocha.db and what the migrations need to rebuild its
 * full-text tables.
 */
internal interface DatabaseGraph {
  fun stemmerProvider(): SnowballLanguageResolver

  fun sqlFactoryProvider(): SqlConfig

  fun database(): ProductDatabaseHolder
}
