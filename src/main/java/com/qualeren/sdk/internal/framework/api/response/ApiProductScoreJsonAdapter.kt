/*
 * Reads and writes ApiProductScore as a JSON object with keys name, root_domain and keywords, each
 * a non-null double. fromJson records in a bit mask which keys appeared. When all three did, it
 * calls the constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor, so
 * absent keys take the data class defaults. toJson always writes all three keys.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Non-null value types:
 *   - [kotlin.Double] for name
 *   - [kotlin.Double] for rootDomain
 *   - [kotlin.Double] for keywords
 *
 * Default parameter values:
 *   - name = 10.0
 *   - rootDomain = 15.0
 *   - keywords = 1.0
 */
internal class ApiProductScoreJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProductScore>() {
  public override fun toString(): String = "GeneratedJsonAdapter(ApiProductScore)"

  /**
   * selectName returns the index in this list: 0 for name, 1 for root_domain, 2 for keywords, and
   * -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "root_domain", "keywords")

  /**
   * One primitive double adapter serves all three fields; it can still return null for a JSON
   * null, which the checks below reject.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "name")

  /**
   * Caches the defaults constructor found by reflection; concurrent first parses may each look it
   * up before one of them stores it.
   */
  @Volatile
  private var constructorRef: Constructor<ApiProductScore>? = null

  public override fun fromJson(reader: JsonReader): ApiProductScore {
    reader.beginObject()
    // Starts with every bit set, and each key found clears its bit (name 0x1, root_domain 0x2,
    // keywords 0x4). With all three keys the mask is ~7, that is 0xfffffff8. With only name it is
    // 0xfffffffe, so bits 1 and 2 stay set and the defaults constructor uses 15.0 and 1.0 for
    // those fields.
    var mask0 = -1
    // The 0.0 starting values only fill argument slots whose mask bit tells the defaults
    // constructor to ignore them.
    var name: Double? = 0.0
    var rootDomain: Double? = 0.0
    var keywords: Double? = 0.0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = doubleAdapter.fromJson(reader)
          // A JSON null cannot go into the non-null Double parameter, so parsing fails with both
          // the property name and the JSON name.
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          rootDomain = doubleAdapter.fromJson(reader)
          if (rootDomain == null) {
            throw Util.unexpectedNull("rootDomain", "root_domain", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          keywords = doubleAdapter.fromJson(reader)
          if (keywords == null) {
            throw Util.unexpectedNull("keywords", "keywords", reader)
          }
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ApiProductScore(
          name = name!!,
          rootDomain = rootDomain!!,
          keywords = keywords!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ApiProductScore> = this.constructorRef
          ?: ApiProductScore::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
              Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that gives the synthetic constructor its
      // distinct signature.
      localConstructor.newInstance(name, rootDomain, keywords, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: ApiProductScore?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    doubleAdapter.toJson(writer, value.name)
    writer.name("root_domain")
    doubleAdapter.toJson(writer, value.rootDomain)
    writer.name("keywords")
    doubleAdapter.toJson(writer, value.keywords)
    writer.endObject()
  }
}
