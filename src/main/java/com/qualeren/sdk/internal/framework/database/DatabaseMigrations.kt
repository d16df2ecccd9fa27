/*
 * Holds the chain of one-version schema steps Room runs to bring an older on-device database up to
 * version 14. The steps add category side tables, full-text vocabulary and spellfix tables, new
 * columns, keyword, theme, banner and filter-word tables, and reshape indexes. Later steps read
 * tables that earlier ones create. The last step also calls into DiComponents, so those components
 * must be usable whenever a migration runs.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.database.sql.FtsTableSpec

internal object DatabaseMigrations {

  /**
   * Each entry advances exactly one version. A new schema version needs a Migration(n, n+1)
   * appended here whose SQL matches the entities, because Room checks the schema after migrating.
   */
  val migrations = arrayOf(
      object : Migration(1, 2) {

        override fun migrate(database: SupportSQLiteDatabase) {
          // Products keep their old single value under the name sector; the category side tables
          // below start empty and nothing is copied into them.
          database.execSQL("ALTER TABLE products RENAME COLUMN category TO sector")
          // Each side table points at its parent by rowid with ON DELETE CASCADE, so deleting a
          // brand, product, vibe or suggestion also removes its category rows when foreign keys
          // are enforced.
          database.execSQL("CREATE TABLE brands_categories (id INTEGER PRIMARY KEY NOT NULL, category TEXT NOT NULL, rowid INTEGER NOT NULL, FOREIGN KEY(rowid) REFERENCES brands(rowid) ON DELETE CASCADE)")
          database.execSQL("CREATE TABLE products_categories (id INTEGER PRIMARY KEY NOT NULL, category TEXT NOT NULL, rowid INTEGER NOT NULL, FOREIGN KEY(rowid) REFERENCES products(rowid) ON DELETE CASCADE)")
          database.execSQL("CREATE TABLE vibes_categories (id INTEGER PRIMARY KEY NOT NULL, category TEXT NOT NULL, rowid INTEGER NOT NULL, FOREIGN KEY(rowid) REFERENCES vibes(rowid) ON DELETE CASCADE)")
          database.execSQL("CREATE TABLE suggestions_categories (id INTEGER PRIMARY KEY NOT NULL, category TEXT NOT NULL, rowid INTEGER NOT NULL, FOREIGN KEY(rowid) REFERENCES suggestions(rowid) ON DELETE CASCADE)")
          database.execSQL("CREATE INDEX index_brands_categories_rowid ON brands_categories(rowid)")
          database.execSQL("CREATE INDEX index_products_categories_rowid ON products_categories(rowid)")
          database.execSQL("CREATE INDEX index_vibes_categories_rowid ON vibes_categories(rowid)")
          database.execSQL("CREATE INDEX index_suggestions_categories_rowid ON suggestions_categories(rowid)")

        }

      },
      object : Migration(2, 3) {

        override fun migrate(database: SupportSQLiteDatabase) {
          // In row mode, fts5vocab exposes one row per distinct term of the named FTS5 table, with
          // term, doc and cnt columns. The FTS tables must already exist.
          database.execSQL("CREATE VIRTUAL TABLE brands_vocab USING fts5vocab('brands_fts','row')")
          database.execSQL("CREATE VIRTUAL TABLE products_vocab USING fts5vocab('products_fts','row')")
          database.execSQL("CREATE VIRTUAL TABLE vibes_vocab USING fts5vocab('vibes_fts','row')")
        }

      },
      object : Migration(3, 4) {

        override fun migrate(database: SupportSQLiteDatabase) {
          database.execSQL("ALTER TABLE adverts ADD COLUMN image_width INTEGER")
          database.execSQL("ALTER TABLE adverts ADD COLUMN image_height INTEGER")
          database.execSQL("ALTER TABLE brands ADD COLUMN offer_label TEXT")
          database.execSQL("ALTER TABLE products ADD COLUMN offer_label TEXT")
          database.execSQL("ALTER TABLE vibes ADD COLUMN featured INTEGER")
          database.execSQL("CREATE TABLE keyboard_themes (rowid INTEGER PRIMARY KEY NOT NULL, uid TEXT NOT NULL, json TEXT)")
          database.execSQL("CREATE UNIQUE INDEX index_keyboard_themes_uid ON keyboard_themes(uid)")
        }

      },
      object : Migration(4, 5) {

        override fun migrate(database: SupportSQLiteDatabase) {
          // Dropping first lets the spellfix tables be rebuilt with the edit cost table whether or
          // not an earlier copy exists.
          database.execSQL("DROP TABLE IF EXISTS brands_spellfix")
          database.execSQL("DROP TABLE IF EXISTS products_spellfix")
          database.execSQL("DROP TABLE IF EXISTS vibes_spellfix")
          // editcost must exist before the spellfix1 tables name it, and it is created empty.
          database.execSQL("CREATE TABLE editcost (iLang INT, cFrom TEXT, cTo TEXT, iCost INT)")
          database.execSQL("CREATE VIRTUAL TABLE brands_spellfix USING spellfix1(edit_cost_table=editcost)")
          database.execSQL("CREATE VIRTUAL TABLE products_spellfix USING spellfix1(edit_cost_table=editcost)")
          database.execSQL("CREATE VIRTUAL TABLE vibes_spellfix USING spellfix1(edit_cost_table=editcost)")
          // Seeds each spellfix dictionary from the FTS vocabulary, with a term's total occurrence
          // count as its rank. This relies on the vocab tables from the 2→3 step.
          database.execSQL("INSERT INTO brands_spellfix(word, rank) SELECT term, cnt FROM brands_vocab")
          database.execSQL("INSERT INTO products_spellfix(word, rank) SELECT term, cnt FROM products_vocab")
          database.execSQL("INSERT INTO vibes_spellfix(word, rank) SELECT term, cnt FROM vibes_vocab")
        }

      },
      object : Migration(5, 6) {

        override fun migrate(database: SupportSQLiteDatabase) {
          // The rowid-only indexes are replaced by unique (category, rowid) indexes under the same
          // names. Creation fails if any item already holds the same category twice.
          database.execSQL("DROP INDEX IF EXISTS index_brands_categories_rowid")
          database.execSQL("DROP INDEX IF EXISTS index_products_categories_rowid")
          database.execSQL("DROP INDEX IF EXISTS index_vibes_categories_rowid")
          database.execSQL("DROP INDEX IF EXISTS index_suggestions_categories_rowid")
          database.execSQL("CREATE UNIQUE INDEX index_brands_categories_rowid ON brands_categories(category, rowid)")
          database.execSQL("CREATE UNIQUE INDEX index_products_categories_rowid ON products_categories(category, rowid)")
          database.execSQL("CREATE UNIQUE INDEX index_vibes_categories_rowid ON vibes_categories(category, rowid)")
          database.execSQL("CREATE UNIQUE INDEX index_suggestions_categories_rowid ON suggestions_categories(category, rowid)")
        }

      },
      object : Migration(6, 7) {

        override fun migrate(database: SupportSQLiteDatabase) {
          database.execSQL("ALTER TABLE brands ADD COLUMN recommendable INTEGER")
        }

      },
      object : Migration(7, 8) {

        override fun migrate(database: SupportSQLiteDatabase) {
          // A NOT NULL column needs a non-null DEFAULT to be added to existing rows, so every
          // existing vibe gets mocha_rank 0.
          database.execSQL("ALTER TABLE vibes ADD COLUMN mocha_rank INTEGER NOT NULL DEFAULT 0")
        }

      },
      object : Migration(8, 9) {

        override fun migrate(database: SupportSQLiteDatabase) {
          // Keyword rows are indexed by keyword and by brand_uid for lookups from either side, and
          // uid is unique per row.
          database.execSQL("CREATE TABLE brands_keywords (rowid INTEGER PRIMARY KEY NOT NULL, uid TEXT NOT NULL, brand_uid TEXT NOT NULL, keyword TEXT NOT NULL)")
          database.execSQL("CREATE INDEX index_brands_keywords ON brands_keywords(keyword)")
          database.execSQL("CREATE INDEX index_brands_keywords_brand_uid ON brands_keywords(brand_uid)")
          database.execSQL("CREATE UNIQUE INDEX index_brands_keywords_uid ON brands_keywords(uid)")
        }

      },
      object : Migration(9, 10) {

        override fun migrate(database: SupportSQLiteDatabase) {
          database.execSQL("CREATE TABLE products_keywords (rowid INTEGER PRIMARY KEY NOT NULL, uid TEXT NOT NULL, product_uid TEXT NOT NULL, keyword TEXT NOT NULL)")
          database.execSQL("CREATE INDEX index_products_keywords ON products_keywords(keyword)")
          database.execSQL("CREATE INDEX index_products_keywords_product_uid ON products_keywords(product_uid)")
          database.execSQL("CREATE UNIQUE INDEX index_products_keywords_uid ON products_keywords(uid)")
        }

      },
      object : Migration(10, 11) {

        override fun migrate(database: SupportSQLiteDatabase) {
          // The unique indexes lead with category, so they cannot serve lookups or cascades by
          // rowid alone. These _2 indexes restore that, and IF NOT EXISTS leaves databases that
          // already have them unchanged.
          database.execSQL("CREATE INDEX IF NOT EXISTS index_brands_categories_rowid_2 ON brands_categories(rowid)")
          database.execSQL("CREATE INDEX IF NOT EXISTS index_products_categories_rowid_2 ON products_categories(rowid)")
          database.execSQL("CREATE INDEX IF NOT EXISTS index_vibes_categories_rowid_2 ON vibes_categories(rowid)")
          database.execSQL("CREATE INDEX IF NOT EXISTS index_suggestions_categories_rowid_2 ON suggestions_categories(rowid)")
        }

      },
      object : Migration(11, 12) {

        override fun migrate(database: SupportSQLiteDatabase) {
          // Existing vibes get created_at 0, because the NOT NULL column needs a default.
          database.execSQL("ALTER TABLE vibes ADD COLUMN created_at INTEGER NOT NULL DEFAULT 0")
          database.execSQL("CREATE TABLE banners (rowid INTEGER PRIMARY KEY NOT NULL, uid TEXT NOT NULL, json TEXT NOT NULL)")
          database.execSQL("CREATE UNIQUE INDEX index_banners_uid ON banners(uid)")
        }

      },
      object : Migration(12, 13) {

        override fun migrate(database: SupportSQLiteDatabase) {
          database.execSQL("CREATE TABLE filter_words (rowid INTEGER PRIMARY KEY NOT NULL, name TEXT NOT NULL, diff_uid TEXT NOT NULL)")
          // The unique index is on name, so each filter word can be stored only once.
          database.execSQL("CREATE UNIQUE INDEX index_filter_words_uid ON filter_words(name)")
        }

      },
      object : Migration(13, 14) {

        override fun migrate(database: SupportSQLiteDatabase) {
          // Suggestions are emptied before the full-text setup. The preference removal below then
          // makes the next sync fetch them again.
          database.execSQL("DELETE FROM suggestions")

          // The generated statements depend on the stemmer that DiComponents returns at migration
          // time.
          val stemmer = DiComponents.database.stemmerProvider().getSnowballLanguage()
          val stmts = DiComponents.database.sqlFactoryProvider().createFtsStatements(
              FtsTableSpec("suggestions", stemmer, "rowid", arrayOf("uid")))
          stmts.forEach(database::execSQL)

          // Forces the suggestions to be synced again
          DiComponents.framework.preferences().sharedPreferences.edit().remove("suggestions-sync").apply()
        }

      }
  )

}
