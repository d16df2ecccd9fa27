/*
 * Converts MinThresholds to and from a JSON object with the keys "brand" and "product", and reads
 * and writes both as nullable doubles through one shared adapter. fromJson records in a bit mask
 * which keys appeared. When both appeared, it calls the primary constructor. Otherwise it calls
 * Kotlin's synthetic default-argument constructor, found by reflection once and cached in
 * constructorRef, so missing properties take the class's default values. toJson always writes both
 * keys.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ApiClientConfig_SearchConfig_MinThresholdsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig.SearchConfig.MinThresholds>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("brand", "product")

    /**
     * The "brand" argument only names the property in this adapter's error messages; the same
     * adapter also serves "product".
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "brand")

    // Cached synthetic constructor, used when some properties must take their default values
    @Volatile
    private var constructorRef: Constructor<ApiClientConfig.SearchConfig.MinThresholds>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiClientConfig.SearchConfig.MinThresholds)"

    override fun fromJson(reader: JsonReader): ApiClientConfig.SearchConfig.MinThresholds {
        reader.beginObject()
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        var brand: Double? = null
        var product: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    brand = doubleAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null replaces the default
                    // instead of falling back to it.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    product = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were seen; with only "brand"
        // present, mask0 is -2 and the product bit stays set.
        if (mask0 == -4) {
            return ApiClientConfig.SearchConfig.MinThresholds(
                brand = brand,
                product = product,
            )
        }
        val localConstructor = constructorRef
            ?: ApiClientConfig.SearchConfig.MinThresholds::class.java.getDeclaredConstructor(
                Double::class.javaObjectType, Double::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Set bits in mask0 tell the synthetic constructor which arguments to replace with
        // defaults; the trailing null fills its marker parameter.
        return localConstructor.newInstance(brand, product, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ApiClientConfig.SearchConfig.MinThresholds?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("brand")
        doubleAdapter.toJson(writer, value.brand)
        writer.name("product")
        doubleAdapter.toJson(writer, value.product)
        writer.endObject()
    }
}
