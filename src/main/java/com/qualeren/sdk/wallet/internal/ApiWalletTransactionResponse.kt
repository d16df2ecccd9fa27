/*
 * Holds one sale or cashback entry from the wallet API and maps it to the public WalletTransaction
 * model.
 */
package com.qualeren.sdk.wallet.internal

import com.qualeren.sdk.wallet.MonetaryAmount
import com.qualeren.sdk.wallet.WalletTransaction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiWalletTransactionResponse(
  @Json(name = "date") val date: String,
  @Json(name = "amount") val amount: String,
  @Json(name = "currency") val currency: String,
  @Json(name = "merchant") val merchant: String,
  @Json(name = "status") val status: String,
  @Json(name = "thumbnail") val thumbnail: String
) {
  fun toWalletTransaction(): WalletTransaction {
    return WalletTransaction(
        date = IsoDateParser.parseDate(date),
        merchant = merchant,
        amount = MonetaryAmount.of(currency, amount),
        status = when (status) {
          "pending" -> WalletTransaction.Status.PENDING
          "confirmed" -> WalletTransaction.Status.CONFIRMED
          else -> WalletTransaction.Status.UNKNOWN
        },
        thumbnail = thumbnail
    )
  }
}
