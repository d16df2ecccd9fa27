/*
 * Moshi adapter that reads and writes LocalDateTime as text in one fixed pattern.
 */
package com.qualeren.sdk.internal

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

internal class LocalDateTimeJsonAdapter {
    @FromJson fun fromJson(string: String): LocalDateTime = LocalDateTime.parse(string, formatter)
    @ToJson fun toJson(dateTime: LocalDateTime): String = dateTime.format(formatter)

    companion object {
        // The trailing Z is quoted literal text: parsing requires it but keeps no offset, and
        // formatting appends it without converting to UTC.
        private val formatter: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US) }
    }
}
