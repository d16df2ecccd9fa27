package emoji.vibes

import android.content.Context
import app.emoji.search.LocaleSearch
import app.reactive.Completable
import app.reactive.Single
import app.reactive.completable.DeferredCompletable
import app.reactive.internal.DeferredSingle
import app.reactive.internal.SingleOnError
import app.reactive.internal.SingleThen
import app.reactive.internal.SingleZipList
import app.reactive.internal.ValueSingle
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.keyboard.internal.CodesArrayParser
import emoji.data.DataSource2
import emoji.vibes.EmojiRepositoryContract.EmojiCategory
import emoji.vibes.EmojiRepositoryContract.EmojiEntry
import java.util.Locale

class EmojiRepositoryImpl2(
    private val context: Context,
    private val searchProvider: DataSource2,
    private val databaseProvider: EmojiSearchDatabases
) : EmojiRepositoryContract {
    /**
     * Enabled only while the recent list is non-empty, checked when subscribed, not when built.
     */
    override fun observeEnabled(): Single<Boolean> = DeferredSingle {
        Single.just(searchProvider.getRecent().isNotEmpty())
    }

    override fun observeCategories(): Single<List<EmojiCategory>> {
        return Single.just(categories)
    }

    /**
     * Results from every locale are concatenated in locale order; duplicates across locales are
     * kept.
     */
    override fun searchEmojis(locales: List<Locale>, query: String): Single<List<EmojiEntry>> {
        return locales.map {
            val localeTag = it.toLanguageTag()
            DeferredSingle(LocaleSearch(databaseProvider, localeTag, query))
        }.let {
            // The per-locale searches only start once all the locale databases are loaded.
            SingleThen(
                SingleZipList(it) { results -> results.flatMap { result -> result as List<EmojiEntry> } },
                DeferredCompletable {
                    // Locales without a database are skipped by loadDatabase, so they add nothing
                    // to the results.
                    locales.forEach { locale -> databaseProvider.loadDatabase(locale.toLanguageTag()) }
                }
            )
        }.let {
            // Any failure, including a database load error, gives an empty list rather than an
            // error.
            SingleOnError(it) { emptyList() }
        }
    }

    override fun observeRecent(): Single<List<EmojiEntry>> {
      return DeferredSingle { Single.just(searchProvider.getRecent()) }
    }

    override fun saveRecent(copy: EmojiEntry): Completable {
        return DeferredCompletable { searchProvider.addRecent(copy) }
    }

    /**
     * categoryId must name a string-array resource; an unknown name makes getIdentifier return 0
     * and the lookup throw.
     */
    override fun observeSection(categoryId: String): Single<List<EmojiEntry>> {
        val emojis = context.resources.getStringArray(
            context.resources.getIdentifier(categoryId, "array", context.packageName)
        ).map {
            // Entries that are not code lists are kept as literal text, such as emoticons.
            try {
                CodesArrayParser.parseKeyCodes(it)
            } catch (e: NumberFormatException) {
                it
            }
        }
        return ValueSingle(
            emojis.map { EmojiEntry(it, categoryId) }
        )
    }
}

/**
 * Order here is the category order shown; each id is also a string-array resource name read by
 * observeSection.
 */
private val categories = listOf(
    EmojiCategory("mocha_vibes_emoji_eight_smiley_people", R.drawable.mocha_vibes_emoji_category_people),
    EmojiCategory("mocha_vibes_emoji_eight_animals_nature", R.drawable.mocha_vibes_emoji_category_nature),
    EmojiCategory("mocha_vibes_emoji_eight_food_drink", R.drawable.mocha_vibes_emoji_category_food),
    EmojiCategory("mocha_vibes_emoji_eight_travel_places", R.drawable.mocha_vibes_emoji_category_places),
    EmojiCategory("mocha_vibes_emoji_eight_activity", R.drawable.mocha_vibes_emoji_category_activity),
    EmojiCategory("mocha_vibes_emoji_eight_objects", R.drawable.mocha_vibes_emoji_category_objects),
    EmojiCategory("mocha_vibes_emoji_eight_symbols", R.drawable.mocha_vibes_emoji_category_symbols),
    EmojiCategory("mocha_vibes_emoji_eight_flags", R.drawable.mocha_vibes_emoji_category_flags),
    EmojiCategory("mocha_vibes_emoji_emoticons", R.drawable.mocha_vibes_emoji_category_emoticons))
