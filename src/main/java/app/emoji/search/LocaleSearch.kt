package app.emoji.search

import emoji.vibes.EmojiRepository
import emoji.vibes.EmojiSearchDatabases
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Supplier
import java.util.Locale

/**
 * Searches one locale's emoji keyword database: emojis having a keyword that starts with the query,
 * closest keywords first. A locale without a loaded database finds nothing.
 *
 * The database (assets/mocha_vibes_emoji_search/<locale tag>.db) holds one table,
 * `emoji_keywords (keyword TEXT NOT NULL, emoji TEXT NOT NULL)`, with lower-case keywords.
 */
class LocaleSearch(
    private val databases: EmojiSearchDatabases,
    private val localeTag: String,
    private val query: String,
) : Supplier<SingleSource<List<EmojiRepository.Emoji>>> {

    override fun get(): SingleSource<List<EmojiRepository.Emoji>> = Single.fromCallable {
        val database = databases.getDatabase(localeTag) ?: return@fromCallable emptyList()
        val found = ArrayList<EmojiRepository.Emoji>()
        database.rawQuery(
            "SELECT emoji FROM emoji_keywords WHERE keyword LIKE ? GROUP BY emoji ORDER BY MIN(length(keyword)), emoji",
            arrayOf(query.trim().lowercase(Locale.ROOT) + "%"),
        ).use { cursor ->
            while (cursor.moveToNext()) found += EmojiRepository.Emoji(cursor.getString(0), SEARCH)
        }
        found
    }

    companion object {
        const val SEARCH = "search"
    }
}
