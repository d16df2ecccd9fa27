/*
 * Moshi adapter for ConditionLocation that maps the single key "location" to a Location. The inner
 * object is delegated to the adapter Moshi supplies for Location. On reading, unknown keys are
 * skipped and location stays null when the key is absent. On writing, the key is always emitted,
 * and a null ConditionLocation is rejected.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.qualeren.sdk.internal.framework.triggers.ConditionLocation.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionLocationJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val locationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java,
      emptySet(), "location")

  override fun toString(): String = "GeneratedJsonAdapter(ConditionLocation)"

  override fun fromJson(reader: JsonReader): ConditionLocation {
    var location: Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "location"; any other name returns -1, and that name and its value are skipped.
      when (reader.selectName(options)) {
        0 -> {
          // If "location" appears more than once, the last value wins.
          location = locationAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConditionLocation(
        location = location
    )
  }

  override fun toJson(writer: JsonWriter, `value`: ConditionLocation?) {
    if (`value` == null) {
      // Wrapping this adapter with nullSafe() lets a null ConditionLocation be written as JSON
      // null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    locationAdapter.toJson(writer, `value`.location)
    writer.endObject()
  }
}
