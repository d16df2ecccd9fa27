package emoji.vibes

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * The per-locale emoji keyword databases shipped in the assets.
 */
interface EmojiSearchDatabases {
    val context: Context

    /** Opens the locale's database when the app ships one; other locales are skipped. */
    fun loadDatabase(localeTag: String)

    /** The locale's open database, or null when it has none or it is not loaded yet. */
    fun getDatabase(localeTag: String): SQLiteDatabase?
}
