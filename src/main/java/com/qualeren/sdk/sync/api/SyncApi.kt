/*
 * Retrofit calls for sync: one object by id, one ref by name, and a raw streamed body for
 * next_hash from one value to another, capped by maxRecords.
 */
package com.qualeren.sdk.sync.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface SyncApi {

    @GET("objects/{id}")
    fun fetchObject(@Path("id") id: String): Call<ApiDataObjectResponse>

    /**
     * encoded = true puts ref into the path as given, so any slashes in it stay path separators.
     */
    @GET("refs/{ref}")
    fun fetchRef(@Path("ref", encoded = true) ref: String): Call<ApiDataRefResponse>

    @Streaming
    @GET("next_hash/{from}/{to}")
    fun fetchNextHash(
        @Path("from") from: String?,
        @Path("to") to: String,
        @Query("maxRecords") numRecords: Int
    ): Call<ResponseBody>
}
