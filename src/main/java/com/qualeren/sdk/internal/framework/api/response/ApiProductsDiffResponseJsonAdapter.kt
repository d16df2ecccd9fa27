/*
 * Reads and writes ApiProductsDiffResponse as an object whose delete key holds an array of strings
 * and whose insert key holds an array of ApiProduct. Both arrays are nullable, so a missing key or
 * a JSON null yields null, not an empty array. Unknown keys are skipped, and parsing of the
 * elements is left to the adapters Moshi supplies.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiProductsDiffResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiProductsDiffResponse>() {
  public override fun toString(): String = "GeneratedJsonAdapter(ApiProductsDiffResponse)"

  private val options: JsonReader.Options = JsonReader.Options.of("delete", "insert")

  private val stringArrayAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "deletes")

  /**
   * Moshi resolves the ApiProduct element adapter when this adapter is built, so a missing one
   * fails at construction rather than on the first parse.
   */
  private val productArrayAdapter: JsonAdapter<Array<ApiProduct>?> =
      moshi.adapter(Types.arrayOf(ApiProduct::class.java), emptySet(), "inserts")

  public override fun fromJson(reader: JsonReader): ApiProductsDiffResponse {
    var deletes: Array<String>? = null
    var inserts: Array<ApiProduct>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deletes = stringArrayAdapter.fromJson(reader)
        1 -> inserts = productArrayAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiProductsDiffResponse(
        deletes = deletes,
        inserts = inserts
    )
  }

  /**
   * Writes delete before insert, whatever order the input had.
   */
  public override fun toJson(writer: JsonWriter, value: ApiProductsDiffResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("delete")
    stringArrayAdapter.toJson(writer, value.deletes)
    writer.name("insert")
    productArrayAdapter.toJson(writer, value.inserts)
    writer.endObject()
  }
}
