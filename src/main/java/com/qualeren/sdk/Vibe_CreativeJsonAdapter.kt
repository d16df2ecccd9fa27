/*
 * Converts Vibe.Creative to and from JSON objects with the four keys url, type, width and height.
 * Reading collects each field into a nullable local, then builds the Creative once the object
 * ends; writing emits all four keys in a fixed order.
 */
package com.qualeren.sdk

import com.qualeren.sdk.Vibe.Creative
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class `Vibe_CreativeJsonAdapter`(moshi: Moshi) : JsonAdapter<Creative>() {
  /**
   * The index order here matches the when branches in fromJson: url 0, type 1, width 2, height 3.
   */
  val options: JsonReader.Options = JsonReader.Options.of("url", "type", "width", "height")

  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "width")

  override fun fromJson(reader: JsonReader): Creative {
    var url: String? = null
    var type: String? = null
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for keys not in options, such as an extra "id" key, which are
      // skipped; a key seen twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
            reader)
        3 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object throws a missing-property error here, while an explicit JSON
    // null was already rejected during the loop.
    return Creative(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Creative?) {
    // Null is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Vibe.Creative)"
}
