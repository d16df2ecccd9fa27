/*
 * Converts ApiError.Details to and from a JSON object whose "body" key holds an array of Body
 * objects, read through an array adapter built with Types.arrayOf. fromJson leaves bodies null
 * when the key is missing and skips every other key; toJson always writes "body".
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
internal class ApiError_DetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiError.Details>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body")
    private val bodyArrayAdapter: JsonAdapter<Array<ApiError.Details.Body>?> = moshi.adapter(
        Types.arrayOf(ApiError.Details.Body::class.java), emptySet(),
        "body")

    override fun fromJson(reader: JsonReader): ApiError.Details {
        var bodies: Array<ApiError.Details.Body>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The array keeps JSON order, so firstOrNull in toFailure picks the first element
                // of "body".
                0 -> bodies = bodyArrayAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty JSON array gives an empty array rather than null, and toFailure then finds no
        // detail message.
        return ApiError.Details(
            bodies = bodies,
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiError.Details?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        bodyArrayAdapter.toJson(writer, value.bodies)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiError.Details)"
}
