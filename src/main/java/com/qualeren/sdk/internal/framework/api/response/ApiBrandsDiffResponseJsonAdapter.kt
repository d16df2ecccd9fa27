/*
 * Reads and writes ApiBrandsDiffResponse as a JSON object with the single key "diff". The array
 * goes through a Moshi adapter for Array<ApiBrand>, which looks up the element adapter for
 * ApiBrand from the same Moshi instance. Reading ignores any other keys, and writing always emits
 * "diff".
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiBrandsDiffResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiBrandsDiffResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("diff")
    private val brandsArrayAdapter: JsonAdapter<Array<ApiBrand>?> = moshi.adapter(
        Types.arrayOf(ApiBrand::class.java), emptySet(), "diff"
    )

    /**
     * For example, {"diff":[],"ts":5} gives an empty brands array and skips ts, while {} leaves
     * brands null.
     */
    override fun fromJson(reader: JsonReader): ApiBrandsDiffResponse {
        var brands: Array<ApiBrand>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> brands = brandsArrayAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both name and value keeps the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiBrandsDiffResponse(brands)
    }

    override fun toJson(writer: JsonWriter, value: ApiBrandsDiffResponse?) {
        // This adapter rejects a null value instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("diff")
        brandsArrayAdapter.toJson(writer, value.brands)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiBrandsDiffResponse)"
}
