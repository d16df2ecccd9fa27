/*
 * Configures the Room database named mocha.db to open through the requery SQLite helper at the
 * given databasePath. When the database is first created, a callback creates full-text search
 * tables for brands, products, vibes and suggestions. The tokenizer for these tables comes from
 * the stemmer resolver, and the SQL comes from SqlConfig. Migrations are registered after the
 * callback, and the optional onBuild hook runs last on the same builder.
 */
package com.qualeren.sdk.internal.framework.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.callbacks.y_2
import androidx.sqlite.db.SupportSQLiteDatabase
import com.qualeren.sdk.internal.framework.database.sql.FtsTableSpec
import com.qualeren.sdk.internal.framework.database.sql.SqlConfig
import com.qualeren.sdk.internal.framework.database.sql.SqlDatabaseHelper
import com.qualeren.sdk.internal.framework.database.stemming.SnowballLanguageResolver
import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory
import timber.log.Timber

internal class DatabaseProvider(
  val context: Context,
  val tableData: SqlDatabaseHelper,
  val sqlTableGenerator: SqlConfig,
  val stemmerResolver: SnowballLanguageResolver,
  val databasePath: String,
  val onBuild: ((RoomDatabase.Builder<Database>) -> Unit)?,
) : com.qualeren.sdk.internal.commons.DatabaseProvider<Database> {

  init {
    b6.f_2().c(context, "sqlite3x", null, null)
  }

  /**
   * Each call configures a new Room builder and passes it to y_2.a_2 without building it here.
   */
  override fun getDatabase(): y_2.a_2<Database> {
    return y_2.a_2(Room.databaseBuilder(context, Database::class.java, "mocha.db").apply {
      openHelperFactory(
        RequerySQLiteOpenHelperFactory(
          listOf(
            DatabaseConfigurationOptions(databasePath)
          ),
        ),
      )
      addCallback(
        object : RoomDatabase.Callback() {
          // Creates the full-text search tables when the database is first created.
          override fun onCreate(db: SupportSQLiteDatabase) {
            // Room runs onCreate only when the database file is first created, so this tokenizer
            // is chosen once per database.
            val tokenizer = stemmerResolver.getSnowballLanguage()
            Timber.d("generateFtsTables with stemmer: $tokenizer")

            // Each spec pairs a content table with the columns to index, and these names must
            // match the entity columns, for example short_name and root_domain in ProductEntity.
            // ProductDao's searches join products_fts back to products by rowid.
            val ftsTables = arrayOf(
              FtsTableSpec("brands", tokenizer, "rowid", arrayOf("title", "description", "root_domain", "search_terms", "hashtags", "keywords")),
              FtsTableSpec("products", tokenizer, "rowid", arrayOf("name", "short_name", "sector", "root_domain", "keywords")),
              FtsTableSpec("vibes", tokenizer, "rowid", arrayOf("name", "keywords")),
              FtsTableSpec("suggestions", tokenizer, "rowid", arrayOf("uid")),
            )
            // Statements run in list order, so all of one table's statements finish before the
            // next table's start.
            ftsTables.flatMap { sqlTableGenerator.createFtsStatements(it) }
              .forEach { statement ->
                db.execSQL(statement)
              }
          }
        },
      )
      addMigrations(*DatabaseMigrations.migrations)
      // Runs after the helper factory, callback and migrations are set, so onBuild sees the
      // builder as configured here and can change it.
      onBuild?.invoke(this)
    })
  }
}
