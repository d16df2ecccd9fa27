/*
 * Converts RankPenaltyConfig to and from a JSON object whose "brands", "products" and "vibes" keys
 * each hold a RankPenaltyParameters object, all handled by one nested adapter. fromJson rejects a
 * JSON null for any of the three and records present keys in a bit mask. It builds the object
 * directly when all three appear; otherwise the cached synthetic constructor fills the missing
 * ones with the class's defaults. Keys not in options are skipped, and a repeated key keeps its
 * last value. toJson writes all three keys in a fixed order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ApiClientConfig_SearchConfig_RankPenaltyConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig.SearchConfig.RankPenaltyConfig>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("brands", "products", "vibes")

    /**
     * One adapter serves all three properties because they share a type; "brands" only names the
     * property in its error messages.
     */
    private val rankPenaltyParametersAdapter: JsonAdapter<ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters> =
        moshi.adapter(
            ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java,
            emptySet(), "brands",
        )

    // Cached synthetic constructor, used when some properties must take their default values
    @Volatile
    private var constructorRef: Constructor<ApiClientConfig.SearchConfig.RankPenaltyConfig>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiClientConfig.SearchConfig.RankPenaltyConfig)"

    override fun fromJson(reader: JsonReader): ApiClientConfig.SearchConfig.RankPenaltyConfig {
        reader.beginObject()
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        var brands: ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters? =
            null
        var products: ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters? =
            null
        var vibes: ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters? =
            null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws a JsonDataException naming the property instead of
                    // defaulting it, so only a missing key leads to a default.
                    brands = rankPenaltyParametersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("brands", "brands",
                            reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    products = rankPenaltyParametersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("products",
                            "products", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    vibes = rankPenaltyParametersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vibes", "vibes",
                            reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0, 1 and 2 were all cleared; for example, with only "brands" and "vibes"
        // present, mask0 is -1 & ~1 & ~4 = -6, so products is defaulted.
        if (mask0 == -8) {
            // Each variable was assigned from a non-null read whenever mask0 is -8, so these casts
            // succeed.
            return ApiClientConfig.SearchConfig.RankPenaltyConfig(
                brands = brands as ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters,
                products = products as ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters,
                vibes = vibes as ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters
            )
        }
        // The lookup is cached in a volatile field; concurrent first calls may each perform it,
        // and the last write wins.
        val localConstructor = constructorRef
            ?: ApiClientConfig.SearchConfig.RankPenaltyConfig::class.java.getDeclaredConstructor(
                ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java,
                ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java,
                ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Absent properties are passed as null; their set bits make the constructor use defaults
        // for them instead.
        return localConstructor.newInstance(brands, products, vibes, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ApiClientConfig.SearchConfig.RankPenaltyConfig?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("brands")
        rankPenaltyParametersAdapter.toJson(writer, value.brands)
        writer.name("products")
        rankPenaltyParametersAdapter.toJson(writer, value.products)
        writer.name("vibes")
        rankPenaltyParametersAdapter.toJson(writer, value.vibes)
        writer.endObject()
    }
}
