package com.qualeren.keyboard.miviLor.internal

import androidx.annotation.Keep
import app.keyboard.support.NetworkConnectivityInterceptor
import app.keyboard.ui.MochaCampaignId as CampaignId
import com.qualeren.keyboard.miviLor.SocialPlatform
import ik.z_2
import retrofit2.http.Query
import okhttp3.logging.HttpLoggingInterceptor as Dispatcher
import qi.a0_2
import eg.r_2
import retrofit2.http.GET
import com.google.gson.annotations.SerializedName

interface MiviLorApiClient {

    @GET(".")
    fun fetchItems(@Query("sources") sources: String): r_2<List<Item>>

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
        @SerializedName("type") val type: String,
        @SerializedName("created") val created: String,
        @SerializedName("text") val text: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("url") val url: String,
        @SerializedName("id") val youtubeId: String? = null,
        @SerializedName("title") val youtubeTitle: String? = null,
        @SerializedName("thumbnails") val youtubeThumbnails: List<Thumbnail>? = null,
    )

    data class Thumbnail(
        @SerializedName("url") val url: String,
    )
}
