package com.qualeren.keyboard.miviLor.internal

import androidx.annotation.Keep
import app.keyboard.support.NetworkConnectivityInterceptor
import app.keyboard.ui.MochaCampaignId as CampaignId
import com.qualeren.keyboard.miviLor.SocialPlatform
import ik.z_2
import mk.t_2
import okhttp3.logging.HttpLoggingInterceptor as Dispatcher
import qi.a0_2
import eg.r_2
import mk.f_2
import ua.b_2

interface MiviLorApiClient {

    @f_2(".")
    fun fetchItems(@t_2("sources") sources: String): r_2<List<Item>>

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
                        // UNDEFINED contributes nothing, so a set of only UNDEFINED, or an empty
                        // set, yields an empty string.
                        SocialPlatform.UNDEFINED -> return@forEach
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

        /**
         * The feed's client. Its base address is the setting calsara.url.social, so that runs and
         * tests can point it at a local server; it defaults to the campaign's feed folder.
         */
        fun build(): MiviLorApiClient {
            return z_2.b_2()
                .apply {
                    a(System.getProperty("calsara.url.social", "https://social.service.example/include/r/${network.value}/"))
                    d.add(kk.a_2(ta.i_2()))
                    e.add(jk.g_2.b())
                    b = a0_2(a0_2.a_2().apply {
                        a(settings)
                        a(session)
                    })
                }
                .b()
                .b(MiviLorApiClient::class.java)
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
        @b_2("thumbnails") val youtubeThumbnails: List<Thumbnail>? = null,
    )

    data class Thumbnail(
        @b_2("url") val url: String,
    )
}
