/*
 * Maps ApiVibesDiffResponse to and from a JSON object with "delete" and "insert" keys. Each array
 * is handled by an adapter for its element type obtained from moshi, so insert elements go through
 * whatever adapter moshi holds for ApiVibe.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiVibesDiffResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiVibesDiffResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("delete", "insert")

  private val arrayOfStringAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "deletes")

  private val arrayOfApiVibeAdapter: JsonAdapter<Array<ApiVibe>?> =
      moshi.adapter(Types.arrayOf(ApiVibe::class.java), emptySet(), "inserts")

  override fun toString(): String = "GeneratedJsonAdapter(ApiVibesDiffResponse)"

  /**
   * No field has a default, so the constructor is always called directly; a missing key leaves its
   * array null and a repeated key keeps the last value.
   */
  override fun fromJson(reader: JsonReader): ApiVibesDiffResponse {
    var deletes: Array<String>? = null
    var inserts: Array<ApiVibe>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deletes = arrayOfStringAdapter.fromJson(reader)
        1 -> inserts = arrayOfApiVibeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiVibesDiffResponse(
      deletes = deletes,
      inserts = inserts
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiVibesDiffResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null arrays are passed to their adapters rather than skipped here.
    writer.beginObject()
    writer.name("delete")
    arrayOfStringAdapter.toJson(writer, value.deletes)
    writer.name("insert")
    arrayOfApiVibeAdapter.toJson(writer, value.inserts)
    writer.endObject()
  }
}
