/*
 * Reads and writes ApiProduct.Creatives as a JSON object with keys product and logosqr, both
 * nullable strings. Any other key is skipped, and a missing key or a JSON null leaves that
 * property null.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiProduct_CreativesJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProduct.Creatives>() {
  public override fun toString(): String = "GeneratedJsonAdapter(ApiProduct.Creatives)"

  /**
   * selectName returns 0 for product and 1 for logosqr.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product", "logosqr")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "thumbnail")

  public override fun fromJson(reader: JsonReader): ApiProduct.Creatives {
    var product: String? = null
    var logoQr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> product = stringAdapter.fromJson(reader)
        1 -> logoQr = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiProduct.Creatives(
        product = product,
        logoQr = logoQr
    )
  }

  /**
   * A null property goes out as a JSON null through the nullable adapter; whether the key is kept
   * then depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: ApiProduct.Creatives?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("product")
    stringAdapter.toJson(writer, value.product)
    writer.name("logosqr")
    stringAdapter.toJson(writer, value.logoQr)
    writer.endObject()
  }
}
