package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.internal.framework.triggers.Condition
import org.threeten.bp.LocalDateTime

/**
 * A row of the triggers table; lastDisplayed is null until the advert was shown.
 */
internal class TriggerEntity(
    @JvmField val rowId: Int,
    @JvmField val uid: String,
    @JvmField val advertId: String?,
    @JvmField val startTime: LocalDateTime?,
    @JvmField val endTime: LocalDateTime?,
    @JvmField val rateLimitMinutes: Int,
    @JvmField val lastDisplayed: LocalDateTime?,
    @JvmField val conditions: Array<Condition>,
)
