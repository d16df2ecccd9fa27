/*
 * Feeds three raw feed items through MODE_2 and checks each one's mapped kind and fields.
 */
package app.callbacks

import app.mivilor.MiviLorRepository
import com.qualeren.keyboard.miviLor.SocialPlatform
import com.qualeren.keyboard.miviLor.internal.MiviLorApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// The MiviLor feed's items, as MiviLorRepositoryImpl maps them: videos, links and channel posts.
class SocialFeedMapperTest {

    @Test
    fun feedItemsBecomeVideoLinkAndChannelEntries() {
        val items = listOf(
            MiviLorApiClient.Item("youtube", "2024-01-02", url = "u1", youtubeId = "abc", youtubeTitle = "Clip",
                youtubeThumbnails = listOf(MiviLorApiClient.Thumbnail("t.png"))),
            MiviLorApiClient.Item("twitch", "2024-01-03", text = "Stream", url = "https://twitch.example/s"),
            MiviLorApiClient.Item("instagram", "2024-01-04", text = "Post", imageUrl = "i.png", url = "https://insta.example/p"),
        )

        // The element type can't be checked at runtime, hence the suppression. A wrong element
        // type would fail at the later casts.
        @Suppress("UNCHECKED_CAST")
        val entries = SocialFeedMapper.MODE_2.apply(items) as List<MiviLorRepository.Item>

        val video = entries[0] as MiviLorRepository.Item.VideoItem
        // The watch url is built from youtubeId, and the subtitle is the first thumbnail's url
        // rather than text.
        assertEquals("https://www.youtube.com/watch?v=abc", video.url)
        assertEquals("Clip", video.title)
        assertEquals("t.png", video.subtitle)
        // The twitch item, which has text and a url, maps to a plain link.
        assertTrue(entries[1] is MiviLorRepository.Item.LinkItem)
        val post = entries[2] as MiviLorRepository.Item.ChannelItem
        assertEquals(SocialPlatform.INSTAGRAM, post.channel)
        // For the channel post, the subtitle is its imageUrl.
        assertEquals("i.png", post.subtitle)
    }
}
