/*
 * One fixed timestamp pattern with US locale, shared by the database converters.
 */
package com.qualeren.sdk.internal.framework.database

import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter

internal object DateFormats {

  val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)

}
