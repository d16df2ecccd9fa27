package com.qualeren.sdk.wallet

import com.qualeren.sdk.wallet.internal.ApiWalletBalanceResponse
import java.math.BigDecimal

/**
 * If a non-zero balance we check if a redemption is already in progress, which is assumed from
 * finding a redemption item with a "requested" status.
 */
internal class PendingRedemptionCheck(
    private val sdk: MochaWalletSdk
) : Function1<ApiWalletBalanceResponse, Boolean> {
    /**
     * The redemption list is fetched only for a non-zero balance, because && short-circuits on
     * zero.
     */
    override fun invoke(input: ApiWalletBalanceResponse): Boolean {
        // compareTo is used rather than equals so that 0.00 and 0 both count as zero; a failed
        // fetch yields null, which gives false.
        return MonetaryAmount.of(input.currency, input.balance).amount
            .compareTo(BigDecimal.ZERO) != 0
            && with(sdk) {
                walletApi.getRedemption().execute().getResponseBody(
                    "Get Redemption List",
                    NoRequestedRedemptionsCheck
                )
            }.getOrNull() == true
    }
}
