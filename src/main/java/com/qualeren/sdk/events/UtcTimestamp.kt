/*
 * Wraps a Long instant and renders it as utcZone text or as the raw number.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep
import bk.b_2
import com.qualeren.sdk.internal.utcZone
import java.util.Locale
import zj.g_2
import zj.v_2

@Keep
data class UtcTimestamp(val instant: Long) {

    /**
     * Declared in the body, so equals, hashCode and copy consider only instant.
     */
    val zonedDateTime: v_2 = v_2.O(g_2.y(instant), utcZone)

    fun toIsoString(): String = isoDateTimeFormatter.b(zonedDateTime)

    fun toMillisString(): String = instant.toString()

    override fun toString(): String {
        return "UtcTimestamp(${toIsoString()})"
    }

    companion object {

        /**
         * The pattern has no fractional-second or zone field, so those never appear in the text.
         */
        private val isoDateTimeFormatter = b_2.c("yyyy-MM-dd HH:mm:ss", Locale.US)
    }
}
