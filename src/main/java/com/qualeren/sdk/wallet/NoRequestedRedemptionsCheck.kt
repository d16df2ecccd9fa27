/*
 * Returns true when no redemption in the list, once converted with toWalletRedemption, has status
 * exactly "requested"; an empty list yields true.
 */
package com.qualeren.sdk.wallet

import com.qualeren.sdk.wallet.internal.ApiWalletRedemptionResponse

internal object NoRequestedRedemptionsCheck : Function1<List<ApiWalletRedemptionResponse>, Boolean> {
    override fun invoke(input: List<ApiWalletRedemptionResponse>): Boolean {
        return input
            .map(ApiWalletRedemptionResponse::toWalletRedemption)
            .firstOrNull { it.status == "requested" } == null
    }
}
