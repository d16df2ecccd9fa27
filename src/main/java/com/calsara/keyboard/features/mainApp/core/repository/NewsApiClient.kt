/*
 * Declares a Retrofit endpoint that fetches news items, and a factory that builds it against a
 * base URL specific to one campaign. The factory reads the host from a system property, falls back
 * to a default, appends the campaign path, and adds the connectivity and logging interceptors to
 * the HTTP client in that order.
 */
package com.calsara.keyboard.features.mainApp.core.repository

import androidx.annotation.Keep
import app.keyboard.ui.MochaCampaignId
import eg.r_2
import ik.z_2
import retrofit2.http.GET
import retrofit2.http.Query
import qi.a0_2
import app.keyboard.support.NetworkConnectivityInterceptor
import com.google.gson.annotations.SerializedName

interface NewsApiClient {

    @Keep
    data class Item(
        @field:SerializedName("created") val created: String,
        @field:SerializedName("text") val text: String? = null,
        @field:SerializedName("image_url") val imageUrl: String? = null,
        @field:SerializedName("url") val url: String,
    )


    /**
     * "." resolves to the base URL itself, so with campaign value "abc" the request goes to
     * ".../include/r/abc/?limit=N". A null limit leaves the query parameter out.
     */
    @GET(".")
    fun fetchNews(@Query("limit") limit: Int?): r_2<List<Item>>


    class ClientFactory(
        val noNetworkInterceptor: NetworkConnectivityInterceptor,
        val loggingInterceptor: cj.a_2,
        val campaignId: MochaCampaignId,
    ) {

        fun build(): NewsApiClient {
            return z_2.b_2()
                .apply {
                    a(System.getProperty("calsara.url.news", "https://social.service.example") + "/include/r/${campaignId.value}/")
                    d.add(kk.a_2(ta.i_2()))
                    e.add(jk.g_2.b())
                    b = a0_2(a0_2.a_2().apply {
                        a(noNetworkInterceptor)
                        a(loggingInterceptor)
                    })
                }
                .b()
                .b(NewsApiClient::class.java)
        }
    }
}
