/*
 * Reads and writes ApiSuggestion from an object with keys uid, v, categories and diffOperation.
 * Every property is nullable and optional. Each field starts as null, each recognised key
 * overwrites its local, and the constructor receives whatever was seen. A repeated key keeps its
 * last value. Unknown keys are skipped, so extra fields in the input do not break parsing.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiSuggestionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSuggestion>() {
  public override fun toString(): String = "GeneratedJsonAdapter(ApiSuggestion)"

  private val options: JsonReader.Options = JsonReader.Options.of("uid", "v", "categories", "diffOperation")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uid")

  /**
   * Uses the boxed Integer type, so a JSON null or a missing v becomes null instead of failing as
   * a primitive would.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "value")

  private val stringArrayAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "categories")

  public override fun fromJson(reader: JsonReader): ApiSuggestion {
    var uid: String? = null
    // Holds the value of v; it is passed on as version.
    var value: Int? = null
    var categories: Array<String>? = null
    var diffOperation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> value = integerAdapter.fromJson(reader)
        2 -> categories = stringArrayAdapter.fromJson(reader)
        // diffOperation shares the string adapter with uid.
        3 -> diffOperation = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiSuggestion(
        uid = uid,
        version = value,
        categories = categories,
        diffOperation = diffOperation
    )
  }

  /**
   * Writes v from version, so the JSON key round-trips even though the property name differs.
   */
  public override fun toJson(writer: JsonWriter, value: ApiSuggestion?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("v")
    integerAdapter.toJson(writer, value.version)
    writer.name("categories")
    stringArrayAdapter.toJson(writer, value.categories)
    writer.name("diffOperation")
    stringAdapter.toJson(writer, value.diffOperation)
    writer.endObject()
  }
}
