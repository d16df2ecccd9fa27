/*
 * Keeps one read-only SQLite database per locale tag, opened from a copy under filesDir that is
 * made from the bundled assets on first use. The asset listing is read once and cached, and tags
 * with no matching "<tag>.db" asset are ignored. loadDatabase must have run for a tag before
 * getDatabase returns anything for it. A copy that cannot be opened is deleted and recreated once
 * from the asset, and a failed copy removes its partial file.
 */
package emoji.vibes

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.keyboard.support.AppLog
import java.io.ByteArrayOutputStream
import java.io.File

class EmojiSearchDatabaseProvider(
    override val context: Context,
) : EmojiSearchDatabases {
    private val databases = mutableMapOf<String, SQLiteDatabase>()
    /**
     * Null until the first loadDatabase call; after that it holds the cached asset listing.
     */
    private var assetNames: Set<String>? = null

    /**
     * Copies the locale's search database out of the assets on first use and opens it read-only.
     * Locales without a bundled database are skipped.
     */
    override fun loadDatabase(localeTag: String) {
        val assetName = "$localeTag.db"
        // A null listing becomes an empty set and is cached too, so if the directory is missing,
        // every later call returns early without listing again.
        val assets = assetNames ?: context.assets.list(ASSETS_DIR_NAME)?.toSet().orEmpty().also {
            assetNames = it
        }
        if (!assets.contains(assetName)) return
        val dir = File(context.filesDir, ASSETS_DIR_NAME)
        // The copy is named by the bare tag: asset "en-US.db" becomes
        // filesDir/mocha_vibes_emoji_search/en-US.
        val dbFile = File(dir, localeTag)
        if (dbFile.exists()) {
            // A repeat call for a tag that is already open does nothing.
            if (!databases.containsKey(localeTag)) {
                try {
                    databases[localeTag] =
                        SQLiteDatabase.openDatabase(
                            dbFile.absolutePath,
                            null,
                            SQLiteDatabase.OPEN_READONLY
                        )
                } catch (t: Throwable) {
                    AppLog.error(t)
                    // After a failed open, deleting the file sends the recursive call down the
                    // copy branch to rebuild it; if the delete fails, the original error is
                    // rethrown.
                    if (dbFile.delete()) {
                        loadDatabase(localeTag)
                    } else {
                        throw t
                    }
                }
            }
        } else {
            if (!dir.exists()) dir.mkdir()
            dbFile.createNewFile()
            dbFile.outputStream().use { stream ->
                try {
                    context.assets.open("$ASSETS_DIR_NAME/$assetName").use {
                        // The buffer starts at the larger of 8192 bytes (2 shl 12) and the
                        // stream's available() estimate.
                        val byteOutputStream = ByteArrayOutputStream(maxOf(2 shl 12, it.available()))
                        it.copyTo(byteOutputStream)
                        stream.write(byteOutputStream.toByteArray())
                    }
                    databases[localeTag] =
                        SQLiteDatabase.openDatabase(
                            dbFile.absolutePath,
                            null,
                            SQLiteDatabase.OPEN_READONLY
                        )
                } catch (t: Throwable) {
                    // Removing the partial file means the next call copies afresh instead of
                    // opening a broken file.
                    dbFile.delete()
                    throw t
                }
            }
        }
    }

    /**
     * Null for a tag whose asset is missing or that has not been loaded yet.
     */
    override fun getDatabase(localeTag: String): SQLiteDatabase? = databases[localeTag]

    companion object {
        private const val ASSETS_DIR_NAME = "mocha_vibes_emoji_search"
    }
}
