/*
 * Moshi adapter for ConditionLocation.Location covering the keys lat, long, radius and name. On
 * reading, each field stays null when its key is missing, and unknown keys are skipped. Because
 * name is a body property, it is assigned after the constructor runs. On writing, all four keys
 * are always emitted.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.qualeren.sdk.internal.framework.triggers.ConditionLocation.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionLocation_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  /**
   * The indices 0 to 3 that selectName returns follow this order, so the when branches in fromJson
   * must match it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "long", "radius", "name")

  /**
   * One Double adapter serves both the lat and long keys.
   */
  private val latitudeAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  private val radiusAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "radius")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = "GeneratedJsonAdapter(ConditionLocation.Location)"

  override fun fromJson(reader: JsonReader): Location {
    var lat: Double? = null
    var long: Double? = null
    var radius: Int? = null
    var name: String? = null
    // Records whether the name key appeared at all, including with an explicit JSON null. An
    // absent key leaves the property at its default.
    var nameSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lat = latitudeAdapter.fromJson(reader)
        }
        1 -> {
          // The long key reuses the latitude adapter, since both coordinates are Doubles.
          long = latitudeAdapter.fromJson(reader)
        }
        2 -> {
          radius = radiusAdapter.fromJson(reader)
        }
        3 -> {
          name = nameAdapter.fromJson(reader)
          nameSet = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Location(
        lat = lat,
        long = long,
        radius = radius
    ).apply {
      // name is applied only when the key was read, because the constructor cannot take it.
      if (nameSet) {
        this.name = name
      }
    }
  }

  override fun toJson(writer: JsonWriter, `value`: Location?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    latitudeAdapter.toJson(writer, `value`.lat)
    writer.name("long")
    latitudeAdapter.toJson(writer, `value`.long)
    writer.name("radius")
    radiusAdapter.toJson(writer, `value`.radius)
    // name is always written; a null name is passed to nameAdapter like the other nullable fields.
    writer.name("name")
    nameAdapter.toJson(writer, `value`.name)
    writer.endObject()
  }
}
