/*
 * Maps ApiClientConfig.SearchConfig to and from a nineteen-key JSON object. The keys cover the
 * search URL, scoring, thresholds, per-type limits, default-results settings and a map of named
 * SearchConfig overrides. Nested and scalar values go through adapters obtained once from Moshi,
 * and several of these adapters are shared between keys of the same type. fromJson clears mask
 * bits only for search_url_format and overrides, so those two keys alone decide whether the
 * primary constructor or the cached default-argument constructor builds the result. toJson writes
 * every key back in options order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiClientConfig_SearchConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiClientConfig.SearchConfig>() {
  /**
   * selectName returns indices 0 through 18 in this order. The bits cleared in fromJson are bit 0
   * for the first name and bit 18 for the last, so inserting a name before overrides moves its bit
   * and changes the -262146 constant.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("search_url_format", "fts_search",
      "return_one_type_only", "brand", "product", "min_thresholds", "rank_penalty_config",
      "max_brands_to_search", "max_products_to_search", "max_vibes_to_search",
      "max_suggestions_to_return", "min_brands_search_length", "min_products_search_length",
      "min_vibes_search_length", "min_suggestions_search_length",
      "min_uncategorized_search_length", "brands_default_config", "products_default_config",
      "overrides")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "searchUrlFormat")

  /**
   * Uses the boxed Boolean type so a JSON null reads as null; the same adapter also reads
   * return_one_type_only.
   */
  private val ftsSearchAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "ftsSearch")

  private val brandAdapter: JsonAdapter<ApiBrandScore> =
      moshi.adapter<ApiBrandScore>(ApiBrandScore::class.java, emptySet(), "brand")

  private val productAdapter: JsonAdapter<ApiProductScore> =
      moshi.adapter<ApiProductScore>(ApiProductScore::class.java, emptySet(), "product")

  private val minThresholdsAdapter: JsonAdapter<ApiClientConfig.SearchConfig.MinThresholds> =
      moshi.adapter<ApiClientConfig.SearchConfig.MinThresholds>(ApiClientConfig.SearchConfig.MinThresholds::class.java,
      emptySet(), "minThresholds")

  private val rankPenaltyConfigAdapter: JsonAdapter<ApiClientConfig.SearchConfig.RankPenaltyConfig>
      = moshi.adapter<ApiClientConfig.SearchConfig.RankPenaltyConfig>(ApiClientConfig.SearchConfig.RankPenaltyConfig::class.java,
      emptySet(), "rankPenaltyConfig")

  /**
   * One boxed Int adapter serves all nine limit and length keys, and each of them may be null or
   * absent.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "maxBrandsToReturn")

  /**
   * Shared by brands_default_config and products_default_config.
   */
  private val defaultResultsConfigAdapter: JsonAdapter<ApiClientConfig.SearchConfig.DefaultResultsConfig> = moshi.adapter<ApiClientConfig.SearchConfig.DefaultResultsConfig>(ApiClientConfig.SearchConfig.DefaultResultsConfig::class.java,
      emptySet(), "brandsDefaultConfig")

  /**
   * Each override is a complete SearchConfig parsed by whatever adapter this Moshi yields for that
   * type, so override entries can carry their own overrides.
   */
  private val overridesAdapter: JsonAdapter<Map<String, ApiClientConfig.SearchConfig>> =
      moshi.adapter<Map<String, ApiClientConfig.SearchConfig>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, ApiClientConfig.SearchConfig::class.java), emptySet(), "overrides")
  /**
   * Set on the first object that is missing search_url_format or overrides, and reused afterwards;
   * a race between threads at most repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ApiClientConfig.SearchConfig>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ApiClientConfig.SearchConfig").append(')') }

  override fun fromJson(reader: JsonReader): ApiClientConfig.SearchConfig {
    var searchUrlFormat: String? = null
    // The locals for indices 1 to 17 stay null unless their key appears, and reading them never
    // touches mask0.
    var ftsSearch: Boolean? = null
    var returnOneTypeOnly: Boolean? = null
    var brand: ApiBrandScore? = null
    var product: ApiProductScore? = null
    var minThresholds: ApiClientConfig.SearchConfig.MinThresholds? = null
    var rankPenaltyConfig: ApiClientConfig.SearchConfig.RankPenaltyConfig? = null
    // Holds the max_brands_to_search value and is passed as the maxBrandsToSearch argument.
    var maxBrandsToReturn: Int? = null
    var maxProductsToSearch: Int? = null
    var maxVibesToSearch: Int? = null
    var maxSuggestionsToReturn: Int? = null
    var minBrandsSearchLength: Int? = null
    var minProductsSearchLength: Int? = null
    var minVibesSearchLength: Int? = null
    var minSuggestionsSearchLength: Int? = null
    var minUncategorizedSearchLength: Int? = null
    var brandsDefaultConfig: ApiClientConfig.SearchConfig.DefaultResultsConfig? = null
    var productsDefaultConfig: ApiClientConfig.SearchConfig.DefaultResultsConfig? = null
    var overrides: Map<String, ApiClientConfig.SearchConfig>? = null
    // Only bits 0 and 18 are ever cleared; every other bit stays set throughout.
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
          searchUrlFormat = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // No mask bit is cleared here or in cases 2 to 17, so the presence of these keys never
          // changes which constructor is chosen.
          ftsSearch = ftsSearchAdapter.fromJson(reader)
        }
        2 -> {
          returnOneTypeOnly = ftsSearchAdapter.fromJson(reader)
        }
        3 -> {
          brand = brandAdapter.fromJson(reader)
        }
        4 -> {
          product = productAdapter.fromJson(reader)
        }
        5 -> {
          minThresholds = minThresholdsAdapter.fromJson(reader)
        }
        6 -> {
          rankPenaltyConfig = rankPenaltyConfigAdapter.fromJson(reader)
        }
        7 -> {
          maxBrandsToReturn = nullableIntAdapter.fromJson(reader)
        }
        8 -> {
          maxProductsToSearch = nullableIntAdapter.fromJson(reader)
        }
        9 -> {
          maxVibesToSearch = nullableIntAdapter.fromJson(reader)
        }
        10 -> {
          maxSuggestionsToReturn = nullableIntAdapter.fromJson(reader)
        }
        11 -> {
          minBrandsSearchLength = nullableIntAdapter.fromJson(reader)
        }
        12 -> {
          minProductsSearchLength = nullableIntAdapter.fromJson(reader)
        }
        13 -> {
          minVibesSearchLength = nullableIntAdapter.fromJson(reader)
        }
        14 -> {
          minSuggestionsSearchLength = nullableIntAdapter.fromJson(reader)
        }
        15 -> {
          minUncategorizedSearchLength = nullableIntAdapter.fromJson(reader)
        }
        16 -> {
          brandsDefaultConfig = defaultResultsConfigAdapter.fromJson(reader)
        }
        17 -> {
          productsDefaultConfig = defaultResultsConfigAdapter.fromJson(reader)
        }
        18 -> {
          // Whatever this returns, including null, is kept, because bit 18 is cleared regardless
          // of the value.
          overrides = overridesAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
      }
    }
    reader.endObject()
    // -262146 equals -1 minus 1 minus 262144, which is -1 with bits 0 and 18 cleared. Example:
    // JSON with only search_url_format leaves bit 18 set, so mask0 is -2 and the reflective path
    // lets the constructor default overrides. Bits 1 through 17 are never cleared, so they are
    // always set in the mask passed to that constructor.
    if (mask0 == -262146) {
      return ApiClientConfig.SearchConfig(
        searchUrlFormat = searchUrlFormat,
        ftsSearch = ftsSearch,
        returnOneTypeOnly = returnOneTypeOnly,
        brand = brand,
        product = product,
        minThresholds = minThresholds,
        rankPenaltyConfig = rankPenaltyConfig,
        maxBrandsToSearch = maxBrandsToReturn,
        maxProductsToSearch = maxProductsToSearch,
        maxVibesToSearch = maxVibesToSearch,
        maxSuggestionsToReturn = maxSuggestionsToReturn,
        minBrandsSearchLength = minBrandsSearchLength,
        minProductsSearchLength = minProductsSearchLength,
        minVibesSearchLength = minVibesSearchLength,
        minSuggestionsSearchLength = minSuggestionsSearchLength,
        minUncategorizedSearchLength = minUncategorizedSearchLength,
        brandsDefaultConfig = brandsDefaultConfig,
        productsDefaultConfig = productsDefaultConfig,
        overrides = overrides,
      )
    } else {
      // The type list must name the nineteen constructor parameters in declaration order, using
      // boxed Integer and Boolean classes for the nullable numbers and flags, then the mask int
      // and the marker class. Any mismatch makes getDeclaredConstructor throw
      // NoSuchMethodException.
      val localConstructor: Constructor<ApiClientConfig.SearchConfig> = this.constructorRef ?:
          ApiClientConfig.SearchConfig::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, ApiBrandScore::class.java,
          ApiProductScore::class.java, ApiClientConfig.SearchConfig.MinThresholds::class.java,
          ApiClientConfig.SearchConfig.RankPenaltyConfig::class.java, Integer::class.java,
          Integer::class.java, Integer::class.java, Integer::class.java, Integer::class.java,
          Integer::class.java, Integer::class.java, Integer::class.java, Integer::class.java,
          ApiClientConfig.SearchConfig.DefaultResultsConfig::class.java,
          ApiClientConfig.SearchConfig.DefaultResultsConfig::class.java, Map::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The locals go in the same order as the type list above, followed by mask0 and a null for
      // the marker.
      return localConstructor.newInstance(
          searchUrlFormat,
          ftsSearch,
          returnOneTypeOnly,
          brand,
          product,
          minThresholds,
          rankPenaltyConfig,
          maxBrandsToReturn,
          maxProductsToSearch,
          maxVibesToSearch,
          maxSuggestionsToReturn,
          minBrandsSearchLength,
          minProductsSearchLength,
          minVibesSearchLength,
          minSuggestionsSearchLength,
          minUncategorizedSearchLength,
          brandsDefaultConfig,
          productsDefaultConfig,
          overrides,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiClientConfig.SearchConfig?) {
    // A null argument throws IllegalArgumentException; callers that need null output wrap this
    // adapter with nullSafe.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    // Every key is written in options order; maxBrandsToSearch goes out under
    // max_brands_to_search, the key fromJson reads into maxBrandsToReturn.
    writer.beginObject()
    writer.name("search_url_format")
    stringAdapter.toJson(writer, value_.searchUrlFormat)
    writer.name("fts_search")
    ftsSearchAdapter.toJson(writer, value_.ftsSearch)
    writer.name("return_one_type_only")
    ftsSearchAdapter.toJson(writer, value_.returnOneTypeOnly)
    writer.name("brand")
    brandAdapter.toJson(writer, value_.brand)
    writer.name("product")
    productAdapter.toJson(writer, value_.product)
    writer.name("min_thresholds")
    minThresholdsAdapter.toJson(writer, value_.minThresholds)
    writer.name("rank_penalty_config")
    rankPenaltyConfigAdapter.toJson(writer, value_.rankPenaltyConfig)
    writer.name("max_brands_to_search")
    nullableIntAdapter.toJson(writer, value_.maxBrandsToSearch)
    writer.name("max_products_to_search")
    nullableIntAdapter.toJson(writer, value_.maxProductsToSearch)
    writer.name("max_vibes_to_search")
    nullableIntAdapter.toJson(writer, value_.maxVibesToSearch)
    writer.name("max_suggestions_to_return")
    nullableIntAdapter.toJson(writer, value_.maxSuggestionsToReturn)
    writer.name("min_brands_search_length")
    nullableIntAdapter.toJson(writer, value_.minBrandsSearchLength)
    writer.name("min_products_search_length")
    nullableIntAdapter.toJson(writer, value_.minProductsSearchLength)
    writer.name("min_vibes_search_length")
    nullableIntAdapter.toJson(writer, value_.minVibesSearchLength)
    writer.name("min_suggestions_search_length")
    nullableIntAdapter.toJson(writer, value_.minSuggestionsSearchLength)
    writer.name("min_uncategorized_search_length")
    nullableIntAdapter.toJson(writer, value_.minUncategorizedSearchLength)
    writer.name("brands_default_config")
    defaultResultsConfigAdapter.toJson(writer, value_.brandsDefaultConfig)
    writer.name("products_default_config")
    defaultResultsConfigAdapter.toJson(writer, value_.productsDefaultConfig)
    writer.name("overrides")
    overridesAdapter.toJson(writer, value_.overrides)
    writer.endObject()
  }
}
