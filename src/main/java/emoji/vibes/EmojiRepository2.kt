/*
 * Supplies emoji data to the emoji keyboard: a fixed category list, section contents read from
 * string-array resources, recently used emoji kept in the pack collection, and search results from
 * per-locale databases. A search builds one deferred LocaleSearch per locale, runs them only after
 * every locale database has been loaded, and concatenates their lists in locale order. The search
 * hands SingleOnError a fallback that returns an empty list. Recents are written as PackSummary
 * records and read back as entries in the RECENT category. The deferred methods do their work at
 * subscription, but observeSection reads resources as soon as it is called.
 */
package emoji.vibes

import android.content.Context
import app.emoji.search.LocaleSearch
import app.reactive.internal.SingleOnError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction as DeferredCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleDefer as DeferredSingle
import io.reactivex.rxjava3.internal.operators.single.SingleDelayWithCompletable as SingleThen
import io.reactivex.rxjava3.internal.operators.single.SingleJust as ValueSingle
import io.reactivex.rxjava3.internal.operators.single.SingleZipIterable as SingleZipList
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.keyboard.internal.CodesArrayParser
import emoji.vibes.EmojiRepository.Category2 as EmojiCategory
import emoji.vibes.EmojiRepository.Emoji as EmojiEntry
import packs.PackCollection
import packs.PackSummary
import java.util.Locale

class EmojiRepository2(
    private val context: Context,
    @JvmField val searchProvider: PackCollection,
    private val databaseProvider: EmojiSearchDatabases
) : EmojiRepository {
    /**
     * Deferred, so the count is read at each subscription rather than when this method is called;
     * enabled means at least one recent has been stored.
     */
    override fun observeEnabled(): Single<Boolean> = DeferredSingle {
        Single.just(searchProvider.getCount() > 0)
    }

    /**
     * Always emits the same shared companion list, in its declared order.
     */
    override fun observeCategories(): Single<List<EmojiCategory>> {
        return Single.just(categories)
    }

    override fun searchEmojis(locales: List<Locale>, query: String): Single<List<EmojiEntry>> {
        // Locale.toLanguageTag gives tags such as "en-US", which are used both as the search key
        // and as the database name; with locales [en-US, de], hits for "en-US" come first in the
        // result.
        return locales.map {
            val localeTag = it.toLanguageTag()
            DeferredSingle(LocaleSearch(databaseProvider, localeTag, query))
        }.let {
            // The per-locale searches only start once all the locale databases are loaded.
            SingleThen(
                SingleZipList(it) { results -> results.flatMap { result -> result as List<EmojiEntry> } },
                DeferredCompletable {
                    // Loads run one after another on the subscribing thread; if one throws, the
                    // whole search fails before any query runs. With an empty locale list the zip
                    // signals NoSuchElementException instead of emitting an empty list.
                    locales.forEach { locale -> databaseProvider.loadDatabase(locale.toLanguageTag()) }
                }
            )
        }.let {
            SingleOnError(it) { emptyList() }
        }
    }

    override fun observeRecent(): Single<List<EmojiEntry>> {
      // Re-reads the collection on every subscription and keeps only each summary's label.
      return DeferredSingle { Single.just(searchProvider.get().map { EmojiEntry(it.label, RECENT) }) }
    }

    /**
     * Runs only when the returned Completable is subscribed; the label is passed as both of the
     * first two PackSummary arguments, followed by the current time in milliseconds.
     */
    override fun saveRecent(copy: EmojiEntry): Completable {
        return DeferredCompletable {
            searchProvider.add(PackSummary(copy.label, copy.label, System.currentTimeMillis()))
            // Past the limit the oldest entry is dropped.
            if (searchProvider.getCount() > MAX_RECENT) searchProvider.clear()
        }
    }

    /**
     * categoryId is resolved as the name of a string-array resource; getIdentifier returns 0 for
     * an unknown name, and getStringArray(0) then throws Resources.NotFoundException at call time
     * rather than through the Single.
     */
    override fun observeSection(categoryId: String): Single<List<EmojiEntry>> {
        val emojis = context.resources.getStringArray(
            context.resources.getIdentifier(categoryId, "array", context.packageName)
        ).map {
            try {
                // An entry that fails to parse as key codes with NumberFormatException is kept as
                // its raw string.
                CodesArrayParser.parseKeyCodes(it)
            } catch (e: NumberFormatException) {
                it
            }
        }
        // The list is already built, so every subscriber gets the same list.
        return ValueSingle(
            emojis.map { EmojiEntry(it, categoryId) }
        )
    }

    companion object {
        /**
         * Category id given to entries read back from recents.
         */
        const val RECENT = "recent"
        /**
         * Checked after each add in saveRecent.
         */
        const val MAX_RECENT = 100

        /**
         * Each entry pairs a category name with its icon drawable; observeCategories hands out
         * this order unchanged.
         */
        @JvmField
        val categories = listOf(
            EmojiCategory("mocha_vibes_emoji_eight_smiley_people", R.drawable.mocha_vibes_emoji_category_people),
            EmojiCategory("mocha_vibes_emoji_eight_animals_nature", R.drawable.mocha_vibes_emoji_category_nature),
            EmojiCategory("mocha_vibes_emoji_eight_food_drink", R.drawable.mocha_vibes_emoji_category_food),
            EmojiCategory("mocha_vibes_emoji_eight_travel_places", R.drawable.mocha_vibes_emoji_category_places),
            EmojiCategory("mocha_vibes_emoji_eight_activity", R.drawable.mocha_vibes_emoji_category_activity),
            EmojiCategory("mocha_vibes_emoji_eight_objects", R.drawable.mocha_vibes_emoji_category_objects),
            EmojiCategory("mocha_vibes_emoji_eight_symbols", R.drawable.mocha_vibes_emoji_category_symbols),
            EmojiCategory("mocha_vibes_emoji_eight_flags", R.drawable.mocha_vibes_emoji_category_flags),
            EmojiCategory("mocha_vibes_emoji_emoticons", R.drawable.mocha_vibes_emoji_category_emoticons)
        )
    }
}
