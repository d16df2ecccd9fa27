package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.internal.assertNotMainThread

internal class ProductDatabaseHolder(databaseBuilder: DatabaseBuilder) {

  /**
   * Built on first use, so callers off the main thread pay the open cost once.
   */
  private val database = lazy { databaseBuilder.create().build() }

  fun getDatabase(): Database {
    // Opening the database does disk work, so main-thread callers fail here before building it.
    assertNotMainThread()
    return database.value
  }

}
