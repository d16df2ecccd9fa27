/*
 * Reads and writes ApiClientConfig.EventsConfig as a three-key JSON object. The enabled flag must
 * be a non-null boolean when present, and both string sets share one set adapter. fromJson tracks
 * seen keys in a bitmask and falls back to a cached default-argument constructor when any key was
 * missing.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiClientConfig_EventsConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiClientConfig.EventsConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "custom",
      "disallowed")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "enabled")

  /**
   * Used for both custom and disallowed, since both are sets of strings.
   */
  private val customAdapter: JsonAdapter<Set<String>> =
      moshi.adapter<Set<String>>(Types.newParameterizedType(MutableSet::class.java,
      String::class.java), emptySet(), "custom")
  @Volatile
  private var constructorRef: Constructor<ApiClientConfig.EventsConfig>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ApiClientConfig.EventsConfig").append(')') }

  override fun fromJson(reader: JsonReader): ApiClientConfig.EventsConfig {
    // Starts at false only so the local has a value; if the key is absent, bit 0 stays set and the
    // constructor uses its own default instead.
    var enabled: Boolean? = false
    var custom: Set<String>? = null
    var disallowed: Set<String>? = null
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
          enabled = booleanAdapter.fromJson(reader)
          // An explicit JSON null for enabled is rejected with a JsonDataException naming the
          // property and the JSON key, instead of becoming false.
          if (enabled == null) {
            throw Util.unexpectedNull("enabled", "enabled", reader)
          }
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          custom = customAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          disallowed = customAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // -8 means bits 0, 1 and 2 are all cleared. For input with only enabled, mask0 ends at -2, and
    // the reflective constructor supplies custom and disallowed from their defaults.
    if (mask0 == -8) {
      return ApiClientConfig.EventsConfig(
        enabled = enabled!!,
        custom = custom,
        disallowed = disallowed,
      )
    } else {
      // The type list must match the EventsConfig constructor parameters, followed by the mask int
      // and the marker class; both sets use the raw Set class.
      val localConstructor: Constructor<ApiClientConfig.EventsConfig> = this.constructorRef ?:
          ApiClientConfig.EventsConfig::class.java.getDeclaredConstructor(Boolean::class.java,
          Set::class.java, Set::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          enabled,
          custom,
          disallowed,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiClientConfig.EventsConfig?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("custom")
    customAdapter.toJson(writer, value_.custom)
    writer.name("disallowed")
    customAdapter.toJson(writer, value_.disallowed)
    writer.endObject()
  }
}
