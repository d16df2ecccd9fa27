/*
 * Carries one redemption record as returned by the wallet API and turns it into the public
 * WalletRedemption model.
 */
package com.qualeren.sdk.wallet.internal

import com.qualeren.sdk.wallet.MonetaryAmount
import com.qualeren.sdk.wallet.WalletRedemption
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiWalletRedemptionResponse(
  @Json(name = "uid") val uid: String,
  @Json(name = "requested") val requested: String,
  @Json(name = "actioned") val actioned: String?,
  @Json(name = "completed") val completed: String?,
  @Json(name = "redemption_amount") val redemptionAmount: String,
  @Json(name = "redemption_currency") val redemptionCurrency: String,
  @Json(name = "status") val status: String,
  @Json(name = "party_ref") val partyRef: String?
) {
  /**
   * Date strings go through IsoDateParser and must match its yyyy-MM-dd HH:mm:ss pattern, while
   * null actioned or completed values stay null instead of being parsed; amount and currency are
   * passed to MonetaryAmount.of with the currency first.
   */
  fun toWalletRedemption(): WalletRedemption {
    return WalletRedemption(
        id = uid,
        requestedDate = IsoDateParser.parseDate(requested),
        actionedDate = actioned?.let { IsoDateParser.parseDate(it) },
        completedDate = completed?.let { IsoDateParser.parseDate(it) },
        amount = MonetaryAmount.of(redemptionCurrency, redemptionAmount),
        status = status
    )
  }
}
