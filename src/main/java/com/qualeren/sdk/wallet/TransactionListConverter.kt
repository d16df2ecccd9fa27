/*
 * Converts each API transaction response with toWalletTransaction, keeping order and size; an
 * empty input gives an empty list.
 */
package com.qualeren.sdk.wallet

import com.qualeren.sdk.wallet.internal.ApiWalletTransactionResponse

internal object TransactionListConverter :
    Function1<List<ApiWalletTransactionResponse>, List<WalletTransaction>> {
    override fun invoke(input: List<ApiWalletTransactionResponse>): List<WalletTransaction> {
        return input.map(ApiWalletTransactionResponse::toWalletTransaction)
    }
}
