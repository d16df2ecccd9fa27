/*
 * Loads keyword databases for en-US and for xx-XX, a locale with no shipped database, then
 * searches each through a LocaleSearch given to Single.defer and waits with blockingGet. The en-US
 * query " Lov", with its leading space and capital letter, must yield three emojis in that order.
 * The xx-XX search must yield an empty list, not an error.
 */
package emoji.vibes

import android.app.Application
import app.emoji.search.LocaleSearch
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Emoji search over the keyword database shipped in the assets for en-US.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmojiSearchTest {

    @Test
    fun findsEmojisByKeywordPrefixAndNothingForALocaleWithoutDatabase() {
        val databases = EmojiSearchDatabaseProvider(RuntimeEnvironment.getApplication())
        databases.loadDatabase("en-US")
        // Loading a locale without a database does not throw, since the test goes on.
        databases.loadDatabase("xx-XX")

        val found = Single.defer(LocaleSearch(databases, "en-US", " Lov")).blockingGet()
        assertEquals(listOf("\u2764\uFE0F", "\uD83D\uDE0D", "\uD83D\uDE18"), found.map { it.label })
        assertEquals(emptyList<EmojiRepository.Emoji>(), Single.defer(LocaleSearch(databases, "xx-XX", "love")).blockingGet())
    }
}
