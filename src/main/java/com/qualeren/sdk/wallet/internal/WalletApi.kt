/*
 * Declares the wallet endpoints for Retrofit; sales and cashback share the same paged,
 * date-bounded query and the same transaction list response.
 */
package com.qualeren.sdk.wallet.internal

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface WalletApi {
  @GET("sales")
  fun getSales(
    @Query("from") from: String,
    @Query("to") to: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int
  ): Call<List<ApiWalletTransactionResponse>>

  @GET("cashback")
  fun getCashback(
    @Query("from") from: String,
    @Query("to") to: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int
  ): Call<List<ApiWalletTransactionResponse>>

  @GET("balance")
  fun getBalance(): Call<ApiWalletBalanceResponse>

  @GET("redemption")
  fun getRedemption(): Call<List<ApiWalletRedemptionResponse>>

  /**
   * The body is an ApiWalletRedemptionRequest serialized as {"amount": n}, and the Unit reply
   * carries no data.
   */
  @POST("redemption")
  fun postRedemption(@Body request: ApiWalletRedemptionRequest): Call<Unit>
}
