/*
 * Moshi adapter that reads and writes ConditionAnd as an object with a single "and" key whose
 * value is an array of Condition. Elements are delegated to the adapter Moshi supplies for
 * Condition. On reading, unknown keys are skipped and conditions stays null when "and" is absent.
 * On writing, the "and" key is always emitted, and a null ConditionAnd is rejected.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ConditionAndJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionAnd>() {
  private val options: JsonReader.Options = JsonReader.Options.of("and")

  private val conditionsAdapter: JsonAdapter<Array<@JvmSuppressWildcards Condition>> =
      moshi.adapter(Types.arrayOf(Condition::class.java), emptySet(), "conditions")

  override fun toString(): String = "GeneratedJsonAdapter(ConditionAnd)"

  override fun fromJson(reader: JsonReader): ConditionAnd {
    var conditions: Array<@JvmSuppressWildcards Condition>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "and" and -1 for any name not in options. Those other names are
      // skipped together with their values.
      when (reader.selectName(options)) {
        0 -> {
          // If "and" appears more than once, the last value wins.
          conditions = conditionsAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConditionAnd(
        conditions = conditions
    )
  }

  override fun toJson(writer: JsonWriter, value: ConditionAnd?) {
    if (value == null) {
      // Wrapping this adapter with nullSafe() makes a null ConditionAnd serialize as JSON null
      // instead of reaching this throw.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("and")
    conditionsAdapter.toJson(writer, value.conditions)
    writer.endObject()
  }
}
