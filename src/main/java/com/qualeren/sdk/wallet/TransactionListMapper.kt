/*
 * Maps each API transaction response through toWalletTransaction, keeping order and count, the
 * same per-element conversion TransactionListConverter applies.
 */
package com.qualeren.sdk.wallet

import com.qualeren.sdk.wallet.internal.ApiWalletTransactionResponse

internal object TransactionListMapper :
    Function1<List<ApiWalletTransactionResponse>, List<WalletTransaction>> {
    override fun invoke(input: List<ApiWalletTransactionResponse>): List<WalletTransaction> {
        return input.map(ApiWalletTransactionResponse::toWalletTransaction)
    }
}
