/*
 * Converts values Room cannot store directly to and from text and back: timestamps use the shared
 * DateFormats pattern, and string arrays are stored as comma-joined text. Null maps to null in
 * both directions. It also builds a Moshi adapter for Condition arrays from the injected moshi
 * instance.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.TypeConverter
import com.qualeren.sdk.internal.framework.database.DateFormats.dateTimeFormatter
import com.qualeren.sdk.internal.framework.triggers.Condition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.GenericArrayType
import org.threeten.bp.LocalDateTime

internal object DatabaseConverters {

  /**
   * Must be assigned before conditionsAdapter is called, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var moshi: Moshi
  private val conditionArrayType: GenericArrayType = Types.arrayOf(Condition::class.java)

  @JvmStatic
  fun conditionsAdapter(): JsonAdapter<Array<Condition>> {
    return moshi.adapter<Array<Condition>>(conditionArrayType)
  }

  @JvmStatic
  @TypeConverter
  fun formatDateTime(dt: LocalDateTime?) = dt?.format(dateTimeFormatter)

  /**
   * Elements must not contain commas, because ["a,b"] joins to "a,b" and splits back as ["a",
   * "b"].
   */
  @JvmStatic
  @TypeConverter
  fun joinStrings(ss: Array<String>?) = ss?.joinToString(",")

  @JvmStatic
  @TypeConverter
  fun parseDateTime(s: String?) = s?.let { LocalDateTime.parse(it, dateTimeFormatter) }

  @JvmStatic
  @TypeConverter
  fun splitStrings(s: String?) = s?.split(",")?.toTypedArray()

}
