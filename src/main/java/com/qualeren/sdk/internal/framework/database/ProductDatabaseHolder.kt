/*
 * Builds the database once, on first access, and checks that each caller is off the main thread.
 */
package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.internal.assertNotMainThread

internal class ProductDatabaseHolder(databaseBuilder: DatabaseProvider) {

  private val lazyDatabase = lazy { databaseBuilder.getDatabase().b() }

  val database: Database
    get() {
      assertNotMainThread()
      return lazyDatabase.value
    }

}
