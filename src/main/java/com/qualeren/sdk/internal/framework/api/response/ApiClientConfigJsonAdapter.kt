/*
 * Converts ApiClientConfig to and from a JSON object with snake_case keys, and hands every nested
 * value to an adapter obtained from the Moshi instance at construction. fromJson walks the object
 * once. It stores each recognised key's value in a local and clears that key's bit in an int mask.
 * If all eight keys appeared, it builds the result with the primary constructor. Otherwise it uses
 * Kotlin's default-argument constructor, which is looked up once by reflection and then cached.
 * toJson writes all eight keys in a fixed order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiClientConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ApiClientConfig>() {
  /**
   * The position of each name is both the index selectName returns and the bit number cleared in
   * fromJson, so reordering or inserting a name shifts both, and the -256 check must follow.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_name", "sync_config",
      "search_config", "search_url_format", "implementation_config", "campaign_ids", "events",
      "overrides")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "clientName")

  private val syncConfigAdapter: JsonAdapter<ApiClientConfig.SyncConfig> =
      moshi.adapter<ApiClientConfig.SyncConfig>(ApiClientConfig.SyncConfig::class.java, emptySet(),
      "syncConfig")

  private val searchConfigAdapter: JsonAdapter<ApiClientConfig.SearchConfig> =
      moshi.adapter<ApiClientConfig.SearchConfig>(ApiClientConfig.SearchConfig::class.java,
      emptySet(), "searchConfig")

  private val apiImplementationConfigAdapter: JsonAdapter<ApiClientConfig.ApiImplementationConfig> =
      moshi.adapter<ApiClientConfig.ApiImplementationConfig>(ApiClientConfig.ApiImplementationConfig::class.java,
      emptySet(), "apiImplementationConfig")

  /**
   * Reads campaign_ids as a string-to-string map; MutableMap only serves to build the Type that
   * Moshi looks up.
   */
  private val campaignIdsAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter<Map<String, String>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, String::class.java), emptySet(), "campaignIds")

  private val eventsConfigAdapter: JsonAdapter<ApiClientConfig.EventsConfig> =
      moshi.adapter<ApiClientConfig.EventsConfig>(ApiClientConfig.EventsConfig::class.java,
      emptySet(), "eventsConfig")

  /**
   * Each override value is itself a full ApiClientConfig, read by whichever adapter this Moshi
   * returns for that type, so overrides may nest.
   */
  private val overridesAdapter: JsonAdapter<Map<String, ApiClientConfig>> =
      moshi.adapter<Map<String, ApiClientConfig>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, ApiClientConfig::class.java), emptySet(), "overrides")
  /**
   * Caches the default-argument constructor after the first object with a missing key. It is
   * volatile so other threads see the stored reference, and a race only means the lookup runs
   * twice.
   */
  @Volatile
  private var constructorRef: Constructor<ApiClientConfig>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ApiClientConfig").append(')') }

  override fun fromJson(reader: JsonReader): ApiClientConfig {
    var clientName: String? = null
    var syncConfig: ApiClientConfig.SyncConfig? = null
    var searchConfig: ApiClientConfig.SearchConfig? = null
    var searchUrlFormat: String? = null
    var apiImplementationConfig: ApiClientConfig.ApiImplementationConfig? = null
    var campaignIds: Map<String, String>? = null
    var eventsConfig: ApiClientConfig.EventsConfig? = null
    var overrides: Map<String, ApiClientConfig>? = null
    // Starts with every bit set; bit n is cleared when key n is read, so a bit that stays set
    // marks a parameter the constructor should default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the options index of the key, or -1 for an unlisted name; a key seen
      // twice overwrites the earlier value and clears the same bit again.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          clientName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          syncConfig = syncConfigAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          searchConfig = searchConfigAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          searchUrlFormat = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          apiImplementationConfig = apiImplementationConfigAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          campaignIds = campaignIdsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          eventsConfig = eventsConfigAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          overrides = overridesAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
      }
    }
    reader.endObject()
    // -256 is -1 with bits 0 through 7 cleared, meaning all eight keys were present. Example: if
    // events is absent, bit 6 stays set, mask0 is -192, and the reflective path is taken.
    if (mask0 == -256) {
      return ApiClientConfig(
        clientName = clientName,
        syncConfig = syncConfig,
        searchConfig = searchConfig,
        searchUrlFormat = searchUrlFormat,
        implementationConfig = apiImplementationConfig,
        campaignIds = campaignIds,
        events = eventsConfig,
        overrides = overrides,
      )
    } else {
      // The default-argument constructor takes the eight values, the mask and a marker parameter;
      // Kotlin uses the declared default for every parameter whose mask bit is set and ignores the
      // value passed in that slot.
      val localConstructor: Constructor<ApiClientConfig> = this.constructorRef ?:
          ApiClientConfig::class.java.getDeclaredConstructor(String::class.java,
          ApiClientConfig.SyncConfig::class.java, ApiClientConfig.SearchConfig::class.java,
          String::class.java, ApiClientConfig.ApiImplementationConfig::class.java,
          Map::class.java, ApiClientConfig.EventsConfig::class.java, Map::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The arguments must follow the getDeclaredConstructor type list exactly; the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          clientName,
          syncConfig,
          searchConfig,
          searchUrlFormat,
          apiImplementationConfig,
          campaignIds,
          eventsConfig,
          overrides,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiClientConfig?) {
    // A null argument throws IllegalArgumentException before anything is written; nullable values
    // need this adapter wrapped in nullSafe.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    // All eight keys are written in options order whatever their values; null fields are passed to
    // the nested adapters, which decide how a null appears.
    writer.beginObject()
    writer.name("client_name")
    stringAdapter.toJson(writer, value_.clientName)
    writer.name("sync_config")
    syncConfigAdapter.toJson(writer, value_.syncConfig)
    writer.name("search_config")
    searchConfigAdapter.toJson(writer, value_.searchConfig)
    writer.name("search_url_format")
    stringAdapter.toJson(writer, value_.searchUrlFormat)
    writer.name("implementation_config")
    apiImplementationConfigAdapter.toJson(writer, value_.implementationConfig)
    writer.name("campaign_ids")
    campaignIdsAdapter.toJson(writer, value_.campaignIds)
    writer.name("events")
    eventsConfigAdapter.toJson(writer, value_.events)
    writer.name("overrides")
    overridesAdapter.toJson(writer, value_.overrides)
    writer.endObject()
  }
}
