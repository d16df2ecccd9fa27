/*
 * Converts ApiVibe to and from a JSON object whose keys are listed in options. Reading walks the
 * object once, storing each recognised value in a local and skipping unknown keys. It then builds
 * the result through the primary constructor, or through Kotlin's default-arguments constructor
 * (found by reflection and cached in constructorRef) when featured was absent. Writing emits all
 * eleven keys in a fixed order with the same per-type adapters.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiVibeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiVibe>() {

  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid",
      "type", "created_at", "name", "thumbnail", "rank", "creatives", "keywords",
      "featured", "categories", "diffOperation")

  /**
   * One adapter serves every String field: uid, type, name, thumbnail and diffOperation; keywords
   * and categories likewise share arrayOfStringAdapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "createdAt")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rank")

  private val creativesListAdapter: JsonAdapter<List<ApiVibe.Creative>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiVibe.Creative::class.java), emptySet(), "creatives")

  private val arrayOfStringAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "keywords")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "featured")

  /**
   * Filled on first use by the reflective path; two threads may both look it up, but they store
   * equivalent constructors.
   */
  @Volatile
  private var constructorRef: Constructor<ApiVibe>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ApiVibe)"

  override fun fromJson(reader: JsonReader): ApiVibe {
    var uid: String? = null
    var type: String? = null
    var createdAt: Long? = null
    var name: String? = null
    var thumbnail: String? = null
    var rank: Int? = null
    var creatives: List<ApiVibe.Creative>? = null
    var keywords: Array<String>? = null
    var featured: Boolean? = null
    var categories: Array<String>? = null
    var diffOperation_: String? = null
    // One bit per constructor parameter, where a set bit tells the default-arguments constructor
    // to use that parameter's default; only bit 8 (featured) has a default, so only it is ever
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; a missing key leaves its local null.
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        2 -> createdAt = longAdapter.fromJson(reader)
        3 -> name = stringAdapter.fromJson(reader)
        4 -> thumbnail = stringAdapter.fromJson(reader)
        5 -> rank = integerAdapter.fromJson(reader)
        6 -> creatives = creativesListAdapter.fromJson(reader)
        7 -> keywords = arrayOfStringAdapter.fromJson(reader)
        8 -> {
          featured = booleanAdapter.fromJson(reader)
          // Clearing bit 8 records that featured was present, even as JSON null, so the read value
          // is kept instead of the default.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> categories = arrayOfStringAdapter.fromJson(reader)
        10 -> diffOperation_ = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with a featured key, mask0 becomes 0xfffffeff and the primary constructor receives
    // featured as read; without it, mask0 stays -1 and the reflective path lets featured default
    // to false.
    if (mask0 == 0xfffffeff.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return ApiVibe(
        uid = uid,
        type = type,
        createdAt = createdAt,
        name = name,
        thumbnail = thumbnail,
        rank = rank,
        creatives = creatives,
        keywords = keywords,
        featured = featured,
        categories = categories,
        diffOperation = diffOperation_
      )
    } else {
      var localConstructor: Constructor<ApiVibe>? = constructorRef
      if (localConstructor == null) {
        // The eleven field types are followed by the Int mask and the marker type that Kotlin
        // appends to constructors with default arguments.
        localConstructor = ApiVibe::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Long::class.javaObjectType, String::class.java, String::class.java,
            Int::class.javaObjectType, List::class.java, Array<String>::class.java,
            Boolean::class.javaObjectType, Array<String>::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing null fills the marker slot; mask0 still has bit 8 set here, which selects the
      // default for featured.
      return localConstructor!!.newInstance(
          uid,
          type,
          createdAt,
          name,
          thumbnail,
          rank,
          creatives,
          keywords,
          featured,
          categories,
          diffOperation_,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ApiVibe?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still handed to their adapters; whether such a key appears in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("created_at")
    longAdapter.toJson(writer, value.createdAt)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value.thumbnail)
    writer.name("rank")
    integerAdapter.toJson(writer, value.rank)
    writer.name("creatives")
    creativesListAdapter.toJson(writer, value.creatives)
    writer.name("keywords")
    arrayOfStringAdapter.toJson(writer, value.keywords)
    writer.name("featured")
    booleanAdapter.toJson(writer, value.featured)
    writer.name("categories")
    arrayOfStringAdapter.toJson(writer, value.categories)
    writer.name("diffOperation")
    stringAdapter.toJson(writer, value.diffOperation)
    writer.endObject()
  }
}
