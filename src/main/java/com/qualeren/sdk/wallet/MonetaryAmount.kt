/*
 * Pairs a Currency with an exact BigDecimal amount. of() parses a currency code and a decimal
 * string, and throws on an unknown code or a malformed number.
 */
package com.qualeren.sdk.wallet

import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.Currency

@Keep
data class MonetaryAmount(
  val currency: Currency,
  val amount: BigDecimal,
) {
  companion object {
    fun of(currency: String, amount: String): MonetaryAmount {
      return MonetaryAmount(Currency.getInstance(currency), BigDecimal(amount))
    }
  }
}
