/*
 * Converts a balance response into a MonetaryAmount built from its currency and balance via
 * MonetaryAmount.of.
 */
package com.qualeren.sdk.wallet

import com.qualeren.sdk.wallet.internal.ApiWalletBalanceResponse

internal object BalanceToAmountMapper : Function1<ApiWalletBalanceResponse, MonetaryAmount> {
    override fun invoke(input: ApiWalletBalanceResponse): MonetaryAmount {
        return MonetaryAmount.of(input.currency, input.balance)
    }
}
