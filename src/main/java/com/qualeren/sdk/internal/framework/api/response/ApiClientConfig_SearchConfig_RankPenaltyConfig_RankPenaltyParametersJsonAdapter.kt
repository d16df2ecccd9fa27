/*
 * Converts RankPenaltyParameters to and from a JSON object with a double "weight" and an int
 * "skew", and rejects a JSON null for either key. fromJson tracks present keys in a bit mask. It
 * calls the primary constructor when both keys appear and the cached synthetic default-argument
 * constructor otherwise. toJson writes both keys in the same order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ApiClientConfig_SearchConfig_RankPenaltyConfig_RankPenaltyParametersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("weight", "skew")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "weight")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "skew")

    // Cached synthetic constructor, used when some properties must take their default values
    @Volatile
    private var constructorRef: Constructor<ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters>? =
        null

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters)"

    override fun fromJson(
        reader: JsonReader,
    ): ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters {
        // These primitive locals start at 0.0 and 0 because they can't be null; for an absent key
        // that value is passed on, but its still-set mask bit makes the constructor use the
        // default instead.
        var weight: Double = 0.0
        var skew: Int = 0
        reader.beginObject()
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws a JsonDataException naming "weight"; it is never turned
                    // into 0.0.
                    weight = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("weight", "weight", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    skew = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skew", "skew",
                        reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared; with only "skew" present, mask0 is -1 & ~2 = -3, so
        // weight takes its default.
        if (mask0 == -4) {
            return ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters(
                weight = weight,
                skew = skew
            )
        }
        // The parameter list is the two primitives, then the int mask and the marker class; it
        // must match the class's declared properties exactly, or getDeclaredConstructor throws
        // NoSuchMethodException.
        val localConstructor = constructorRef
            ?: ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        return localConstructor.newInstance(weight, skew, mask0, null)
    }

    override fun toJson(writer: JsonWriter,
        value: ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("weight")
        doubleAdapter.toJson(writer, value.weight)
        writer.name("skew")
        intAdapter.toJson(writer, value.skew)
        writer.endObject()
    }
}
