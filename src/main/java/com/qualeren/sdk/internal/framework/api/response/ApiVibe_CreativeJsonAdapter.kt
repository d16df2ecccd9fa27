/*
 * Converts ApiVibe.Creative to and from a JSON object with keys url, type, width and height.
 * Reading fills locals, skips unknown keys and records in mask0 which defaulted fields appeared.
 * If both width and height were present, it calls the primary constructor. Otherwise it calls the
 * cached reflective default-arguments constructor, so missing dimensions become 0.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiVibe_CreativeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiVibe.Creative>() {

  private val options: JsonReader.Options = JsonReader.Options.of("url", "type", "width",
      "height")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "width")

  @Volatile
  private var constructorRef: Constructor<ApiVibe.Creative>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ApiVibe.Creative)"

  override fun fromJson(reader: JsonReader): ApiVibe.Creative {
    var url: String? = null
    var type: String? = null
    var width: Int? = null
    var height: Int? = null
    // Bits 2 (width) and 3 (height) are the only ones cleared; a set bit means the parameter takes
    // its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        2 -> {
          width = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          height = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared. Example: with only width present mask0 is
    // 0xfffffffb, so the reflective path runs and height defaults to 0 while width keeps its read
    // value.
    if (mask0 == 0xfffffff3.toInt()) {
      return ApiVibe.Creative(
        url = url,
        type = type,
        width = width,
        height = height
      )
    } else {
      var localConstructor: Constructor<ApiVibe.Creative>? = constructorRef
      if (localConstructor == null) {
        // Four field types, then the mask and marker parameters of Kotlin's default-arguments
        // constructor.
        localConstructor = ApiVibe.Creative::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor!!.newInstance(
          url,
          type,
          width,
          height,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ApiVibe.Creative?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all four keys in order; null values go through integerAdapter or stringAdapter like
    // any other value.
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("width")
    integerAdapter.toJson(writer, value.width)
    writer.name("height")
    integerAdapter.toJson(writer, value.height)
    writer.endObject()
  }
}
