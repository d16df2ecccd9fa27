/*
 * Builds mocha.db with the brands full-text tables that SqlConfig generates and fills it through
 * BrandDao. On a worker thread it checks three things: that SqlQueryGenerator's search ranks both
 * brands by column weight, that the spellfix table filled from the vocabulary corrects a misspelt
 * term, and that deleting the brands empties the search.
 */
package com.qualeren.sdk.internal.framework.database

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.qualeren.sdk.internal.framework.database.sql.FtsTableSpec
import com.qualeren.sdk.internal.framework.database.sql.SqlConfig
import com.qualeren.sdk.internal.framework.database.sql.SqlQueryGenerator
import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import query.QueryTable
import java.util.concurrent.Executors

// mocha.db as DatabaseProvider makes it: requery's helper, with the full-text, vocabulary and spellfix
// tables of SqlConfig, which the requery stand-in carries out on Android's SQLite.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MochaDbFullTextTest {

    @Test
    fun brandsAreFoundByFullTextRankedAndSpellFixed() {
        val context = RuntimeEnvironment.getApplication()
        val path = context.getDatabasePath("mocha.db").path
        val database = Room.databaseBuilder(context, Database::class.java, "mocha.db")
            .openHelperFactory(RequerySQLiteOpenHelperFactory(listOf(DatabaseConfigurationOptions(path))))
            .addCallback(object : RoomDatabase.Callback() {
                // Room calls this only when it creates the file; each statement SqlConfig returns
                // for the spec is run in turn.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    SqlConfig().createFtsStatements(FtsTableSpec("brands", "snowball english", "rowid",
                        arrayOf("title", "description", "root_domain", "search_terms", "hashtags", "keywords")))
                        .forEach(db::execSQL)
                }
            })
            .build()
        // linkedMapOf keeps the spec's column order. Title weighs 10 against 1 for the rest, which
        // puts b1 (term in its title) before b2 (term in its description).
        val table = QueryTable("brands", "brands_fts", "brands_categories", "rowid",
            linkedMapOf("title" to 10.0, "description" to 1.0, "root_domain" to 1.0, "search_terms" to 1.0, "hashtags" to 1.0, "keywords" to 1.0),
            arrayOf("uid"), null, null)

        Executors.newSingleThreadExecutor().submit {
            fun brand(uid: String, title: String, description: String) =
                BrandEntity(0, uid, "web", title, title, null, null, description, 1, null, null, null, null, null, null, null, null, null)
            database.brandDao().insertBrands(listOf(brand("b1", "Nike", "running shoes"), brand("b2", "Adidas", "shoes and nike-style shirts")))
            // Copies each term and its count from brands_vocab into brands_spellfix; it runs after
            // the insert so the vocabulary already holds the brands' words.
            database.compileStatement("INSERT INTO brands_spellfix(word, rank) SELECT term, cnt FROM brands_vocab").execute()

            // The first column of each row is read as the uid, the one result column named in the
            // table.
            val found = database.query(SqlQueryGenerator().generateSearchQuery(table, listOf("nike"), null, 10, null)).use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
            }
            // Both match; the title weighs more than the description.
            assertEquals(listOf("b1", "b2"), found)
            // distance > 0 leaves out exact matches and distance <= 300 caps how far a correction
            // may be; the top row must be the title's term.
            val corrected = database.query("SELECT word FROM brands_spellfix WHERE word MATCH 'nkie' AND distance > 0 AND distance <= 300", null).use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
            }
            assertEquals("nike", corrected.first())

            database.brandDao().deleteAll()
            assertEquals(0, database.query(SqlQueryGenerator().generateSearchQuery(table, listOf("nike"), null, 10, null)).use { it.count })
        }.get()
    }
}
