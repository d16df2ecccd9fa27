/*
 * Opens mocha.db with Room on requery's helper factory. On a worker thread, it checks that the
 * schema has each listed table and that a banner survives a round trip. The banner goes from
 * ApiBanner through toEntity into BannerDao and back through toBanner, both with the same Moshi,
 * so the mapping is tested in both directions.
 */
package com.qualeren.sdk.internal.framework.database

import android.app.Application
import androidx.room.Room
import com.qualeren.sdk.Banner
import com.qualeren.sdk.internal.framework.api.response.ApiBanner
import com.squareup.moshi.Moshi
import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

// mocha.db opened as DatabaseProvider opens it (requery's helper on the given path), less its
// onCreate callback: that creates FTS5 tables, which Robolectric's SQLite lacks.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MochaDatabaseTest {

    @Test
    fun mochaDbOpensWithItsTablesAndKeepsBanners() {
        val context = RuntimeEnvironment.getApplication()
        // DatabaseConfigurationOptions takes the absolute file path, while the builder takes the
        // bare name.
        val path = context.getDatabasePath("mocha.db").path
        val database = Room.databaseBuilder(context, Database::class.java, "mocha.db")
            .openHelperFactory(RequerySQLiteOpenHelperFactory(listOf(DatabaseConfigurationOptions(path))))
            .build()
        val moshi = Moshi.Builder().build()

        // Room refuses queries on the main thread, as the SDK's callers do.
        Executors.newSingleThreadExecutor().submit {
            // Assertions fail inside the executor and get() at the end rethrows them.
            // generateSequence stops at the first null, after the last row, and use closes the
            // cursor.
            val tables = database.query("SELECT name FROM sqlite_master WHERE type = 'table'", null).use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toSet()
            }
            // containsAll lets the schema hold further tables besides these.
            assertTrue(tables.containsAll(listOf(
                "adverts", "analytics", "banners", "brands", "brands_categories", "brands_keywords",
                "filter_words", "keyboard_themes", "products", "products_categories", "products_keywords",
                "quicklinks", "suggestions", "suggestions_categories", "triggers", "vibes", "vibes_categories",
            )))

            // The sixth value, null, has no counterpart in the five-value Banner compared below.
            val banner = ApiBanner("b1", 5L, "Sale", "https://img.example/b1.png", "https://shop.example/", null)
            database.bannerDao().insert(listOf(banner.toEntity(moshi)))
            assertEquals(1, database.bannerDao().count())
            assertEquals(
                Banner("b1", 5L, "Sale", "https://img.example/b1.png", "https://shop.example/"),
                database.bannerDao().getById("b1")?.toBanner(moshi),
            )
        }.get()
    }
}
