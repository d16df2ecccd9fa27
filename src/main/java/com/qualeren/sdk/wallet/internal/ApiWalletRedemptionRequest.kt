/*
 * Holds the single integer amount sent in a redemption request body.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiWalletRedemptionRequest(
  @Json(name = "amount") val amount: Int
)
