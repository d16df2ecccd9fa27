/*
 * Converts ApiError to and from JSON; Moshi finds this adapter by name for the
 * @JsonClass-annotated ApiError, whose toFailure parses HTTP error bodies with it. Both properties
 * are nullable and have no defaults, so fromJson needs no bit mask or reflective constructor: an
 * absent key simply leaves its value null.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
internal class ApiErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "details")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "message")
    private val detailsAdapter: JsonAdapter<ApiError.Details?> = moshi.adapter(ApiError.Details::class.java,
        emptySet(), "details")

    override fun fromJson(reader: JsonReader): ApiError {
        var message: String? = null
        var details: ApiError.Details? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader)
                // Unknown keys at this level are skipped, so extra fields in an error body don't
                // make parsing fail.
                1 -> details = detailsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, and a body with neither key yields an ApiError with
        // both fields null.
        return ApiError(
            message = message,
            details = details,
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("details")
        detailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiError)"
}
