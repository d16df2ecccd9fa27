package com.qualeren.sdk.wallet.internal

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Despite the name, the format is "yyyy-MM-dd HH:mm:ss" with a space, not the ISO 'T', so
 * "2020-01-02 03:04:05" parses.
 */
internal object IsoDateParser {
  /**
   * SimpleDateFormat holds mutable state and this one instance is shared by all callers, so each
   * parse holds its lock.
   */
  private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

  fun parseDate(text: String): Date {
    // Text that does not fit throws ParseException; the fallback to now applies only to a null
    // result.
    return synchronized(DATE_FORMAT) { DATE_FORMAT.parse(text) } ?: Date()
  }
}
