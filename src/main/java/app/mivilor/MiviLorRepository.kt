/*
 * Declares the source of the feed: a stream of item lists, where each item has a title, link,
 * subtitle and date. Three item kinds share that base: ChannelItem adds a platform, VideoItem
 * builds its link from an id, and LinkItem takes the link as given.
 */
package app.mivilor

import com.qualeren.keyboard.miviLor.SocialPlatform

interface MiviLorRepository {

    val items: eg.r_2<List<Item>>

    sealed class Item(
            val title: String?,
            val url: String,
            val subtitle: String?,
            val date: String
    ) {

        class ChannelItem(
                val channel: SocialPlatform?,
                title: String?,
                url: String,
                subtitle: String?,
                date: String
        ) : Item(title, url, subtitle, date)

        // The url is the fixed watch prefix followed by videoId.
        class VideoItem(
                val videoId: String?,
                title: String?,
                subtitle: String?,
                date: String
        ) : Item(title, "https://www.youtube.com/watch?v=" + videoId, subtitle, date)

        class LinkItem(
                title: String?,
                url: String,
                subtitle: String?,
                date: String
        ) : Item(title, url, subtitle, date)
    }
}
