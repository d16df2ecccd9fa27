/*
 * Immutable redemption record; the actioned and completed dates are nullable, while the requested
 * date and amount are always present.
 */
package com.qualeren.sdk.wallet

import androidx.annotation.Keep
import java.util.Date

@Keep
data class WalletRedemption(
  val id: String,
  val requestedDate: Date,
  val actionedDate: Date?,
  val completedDate: Date?,
  val amount: MonetaryAmount,
  val status: String,
)
