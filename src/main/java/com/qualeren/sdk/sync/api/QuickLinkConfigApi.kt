/*
 * Retrofit calls that fetch lists of quick links and of client config from a full URL given with
 * each call, with streamed response bodies.
 */
package com.qualeren.sdk.sync.api

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

internal interface QuickLinkConfigApi {

    @Streaming
    @GET
    fun fetchQuickLinks(@Url url: String): Call<List<ApiQuickLink>>

    @Streaming
    @GET
    fun fetchClientConfig(@Url url: String): Call<List<ApiClientConfig>>
}
