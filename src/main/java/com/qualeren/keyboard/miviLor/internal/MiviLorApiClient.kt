package com.qualeren.keyboard.miviLor.internal

import androidx.annotation.Keep
import app.keyboard.support.NetworkConnectivityInterceptor
import app.keyboard.ui.CampaignId
import com.qualeren.keyboard.miviLor.SocialPlatform
import dispatch.Dispatcher
import eg.r_2
import mk.f_2
import ua.b_2

interface MiviLorApiClient {

    @f_2(".")
    fun fetchItems(): r_2<List<Item>>

    class SourceQueryBuilder(
        val settings: NetworkConnectivityInterceptor,
        val session: Dispatcher,
        val network: CampaignId,
    ) {

        /** Comma-separated source codes for the feed query; ALL adds no code. */
        fun toSourceQuery(sources: Set<SocialPlatform>): String {
            // A set never repeats a platform, so each code appears at most once, in the set's
            // iteration order.
            return buildList {
                sources.forEach { source ->
                    when (source) {
                        // ALL contributes nothing, so a set of only ALL, or an empty set, yields
                        // an empty string.
                        SocialPlatform.ALL -> return@forEach
                        SocialPlatform.YOUTUBE -> add("v")
                        // Twitch uses two letters; the other platforms use one, so codes stay
                        // distinct.
                        SocialPlatform.TWITCH -> add("tw")
                        SocialPlatform.TWITTER -> add("t")
                        SocialPlatform.TIKTOK -> add("k")
                        SocialPlatform.FACEBOOK -> add("f")
                        SocialPlatform.INSTAGRAM -> add("i")
                        SocialPlatform.RSS -> add("r")
                    }
                }
            }.joinToString(",")
        }
    }

    /**
     * Keeps the class and its field names so the serialized keys still match after shrinking.
     */
    @Keep
    data class Item(
        @b_2("type") val type: String,
        @b_2("created") val created: String,
        @b_2("text") val text: String? = null,
        @b_2("image_url") val imageUrl: String? = null,
        @b_2("url") val url: String,
        @b_2("id") val youtubeId: String? = null,
        @b_2("title") val youtubeTitle: String? = null,
        @b_2("thumbnails") val youtubeThumbnails: List<YoutubeThumbnail>? = null,
    )

    data class YoutubeThumbnail(
        @b_2("url") val url: String,
    )
}
