/*
 * Public model of one wallet transaction; @Keep stops code shrinkers from removing or renaming it,
 * and thumbnail may be null.
 */
package com.qualeren.sdk.wallet

import androidx.annotation.Keep
import java.util.Date

/**
 * Represents a single wallet transaction
 */
@Keep
public data class WalletTransaction(
    public val date: Date,
    public val merchant: String,
    public val amount: MonetaryAmount,
    public val status: Status,
    public val thumbnail: String?
) {

    @Keep
    public enum class Status {
        PENDING,
        CONFIRMED,
        UNKNOWN
    }
}
