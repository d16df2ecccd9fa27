/*
 * Holds a balance and its currency, both kept as strings under "balance" and "currency".
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiWalletBalanceResponse(
        @Json(name = "balance") val balance: String,
        @Json(name = "currency") val currency: String
)
