package emoji.vibes

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.Locale

/**
 * The emoji panel's content: its categories and their emojis, search over the per-locale keyword
 * databases, and the recently sent emojis.
 */
interface EmojiRepository {
    /** True while there are recent emojis to show. */
    fun observeEnabled(): Single<Boolean>

    fun observeCategories(): Single<List<Category2>>

    fun searchEmojis(locales: List<Locale>, query: String): Single<List<Emoji>>

    fun observeRecent(): Single<List<Emoji>>

    fun saveRecent(copy: Emoji): Completable

    fun observeSection(categoryId: String): Single<List<Emoji>>

    /** One emoji (or emoticon) as text, with the category it was listed under. */
    data class Emoji(@JvmField val label: String, @JvmField val categoryId: String)

    /** A category: its string-array resource name and its tab icon. */
    data class Category2(@JvmField val categoryId: String, @JvmField val iconRes: Int)
}
