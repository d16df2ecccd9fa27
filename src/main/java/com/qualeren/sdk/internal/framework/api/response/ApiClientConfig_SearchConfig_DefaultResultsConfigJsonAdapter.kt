/*
 * Reads and writes ApiClientConfig.SearchConfig.DefaultResultsConfig as a JSON object with two
 * boolean keys, each of which may be absent but not null. fromJson records each key it reads in a
 * bitmask. When both keys were present it calls the primary constructor; otherwise it uses the
 * cached default-argument constructor, so missing flags take their declared defaults. toJson
 * always writes both keys.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiClientConfig_SearchConfig_DefaultResultsConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiClientConfig.SearchConfig.DefaultResultsConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("supplement_no_results",
      "supplement_results")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "supplementNoResults")
  @Volatile
  private var constructorRef: Constructor<ApiClientConfig.SearchConfig.DefaultResultsConfig>? = null

  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("ApiClientConfig.SearchConfig.DefaultResultsConfig").
      append(')') }

  override
      fun fromJson(reader: JsonReader): ApiClientConfig.SearchConfig.DefaultResultsConfig {
    // The false values only initialise the locals; a missing key leaves its mask bit set, so the
    // constructor default replaces it.
    var supplementNoResults: Boolean? = false
    var supplementResults: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          supplementNoResults = booleanAdapter.fromJson(reader)
          // An explicit null is rejected rather than treated as false, and the error names the
          // Kotlin property and the JSON key.
          if (supplementNoResults == null) {
            throw Util.unexpectedNull("supplementNoResults", "supplement_no_results", reader)
          }
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          supplementResults = booleanAdapter.fromJson(reader)
          if (supplementResults == null) {
            throw Util.unexpectedNull("supplementResults", "supplement_results", reader)
          }
          mask0 = mask0 and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared. With only supplement_results present, mask0 is -3, and
    // the set bit 0 makes supplementNoResults take its default.
    if (mask0 == -4) {
      return ApiClientConfig.SearchConfig.DefaultResultsConfig(
        supplementNoResults = supplementNoResults!!,
        supplementResults = supplementResults!!,
      )
    } else {
      // Both flags are primitive parameters (Boolean.TYPE), so newInstance unboxes the locals; the
      // initial false keeps them non-null even when their key was missing.
      val localConstructor: Constructor<ApiClientConfig.SearchConfig.DefaultResultsConfig> =
          this.constructorRef ?:
          ApiClientConfig.SearchConfig.DefaultResultsConfig::class.java.getDeclaredConstructor(java.lang.Boolean.TYPE,
          java.lang.Boolean.TYPE, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
          also { this.constructorRef = it }
      return localConstructor.newInstance(
          supplementNoResults,
          supplementResults,
          mask0,
          null
      )
    }
  }

  override
      /**
       * A null value throws IllegalArgumentException before the object is opened; both flags are
       * then written in options order.
       */
      fun toJson(writer: JsonWriter, value_: ApiClientConfig.SearchConfig.DefaultResultsConfig?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("supplement_no_results")
    booleanAdapter.toJson(writer, value_.supplementNoResults)
    writer.name("supplement_results")
    booleanAdapter.toJson(writer, value_.supplementResults)
    writer.endObject()
  }
}
