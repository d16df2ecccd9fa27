/*
 * Retrofit endpoint that reports an event as a HEAD request to the base URL, with all params
 * passed as query strings.
 */
package com.qualeren.sdk.events.internal.track

import retrofit2.http.HEAD
import retrofit2.Call
import retrofit2.http.QueryMap

internal interface TrackApi {

    /**
     * encoded = true leaves the values as given, since WorkDataParamsMapper has already
     * percent-encoded them.
     */
    @HEAD(".")
    fun track(@QueryMap(encoded = true) queryParams: @JvmSuppressWildcards Map<String, String>): Call<Void>
}
