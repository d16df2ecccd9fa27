/*
 * A Moshi adapter for ApiAdvertsDiffResponse with keys delete and insert. fromJson reads each key
 * once through an array adapter and skips any other key. It builds the response with no checks, so
 * a missing key gives a null array rather than an empty one. toJson writes both keys in fixed
 * order and throws on a null value.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiAdvertsDiffResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiAdvertsDiffResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("delete", "insert")

    /**
     * Reads the delete array as Array<String> through Types.arrayOf.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String>> =
        moshi.adapter(
            Types.arrayOf(String::class.java),
            emptySet(),
            "deletes",
        )

    /**
     * Each element is parsed by the adapter Moshi resolves for ApiAdvert, so per-advert fields
     * stay unchecked here as well.
     */
    private val advertArrayAdapter: JsonAdapter<Array<ApiAdvert>> =
        moshi.adapter(
            Types.arrayOf(ApiAdvert::class.java),
            emptySet(),
            "inserts",
        )

    override fun fromJson(reader: JsonReader): ApiAdvertsDiffResponse {
        var deletes: Array<String>? = null
        var inserts: Array<ApiAdvert>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    deletes = this.stringArrayAdapter.fromJson(reader)
                }

                1 -> {
                    inserts = this.advertArrayAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Callers must handle null deletes or inserts; absent keys are not turned into empty
        // arrays.
        return ApiAdvertsDiffResponse(
            deletes = deletes,
            inserts = inserts,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ApiAdvertsDiffResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delete")
        this.stringArrayAdapter.toJson(writer, value.deletes)
        writer.name("insert")
        this.advertArrayAdapter.toJson(writer, value.inserts)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("ApiAdvertsDiffResponse").append(')')
        }
}
