/*
 * Converts each API redemption response with toWalletRedemption, keeping order and size; an empty
 * input gives an empty list.
 */
package com.qualeren.sdk.wallet

import com.qualeren.sdk.wallet.internal.ApiWalletRedemptionResponse

internal object RedemptionListMapper :
    Function1<List<ApiWalletRedemptionResponse>, List<WalletRedemption>> {
    override fun invoke(input: List<ApiWalletRedemptionResponse>): List<WalletRedemption> {
        return input.map(ApiWalletRedemptionResponse::toWalletRedemption)
    }
}
