/*
 * Reads and writes the Body part of an API error as a JSON object whose only recognised key is
 * "message", using Moshi's streaming reader and writer.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiError_Details_BodyJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError.Details.Body>() {
    /**
     * Matching against a prepared options list lets selectName return index 0 for "message"
     * without building a string for each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(ApiError.Details.Body)"

    override fun fromJson(reader: JsonReader): ApiError.Details.Body {
        reader.beginObject()
        var message: String? = null
        while (reader.hasNext()) {
            // Any other key gives -1 and is skipped along with its value, so extra fields from the
            // server do not fail the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> message = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If "message" is absent the Body gets a null message; if it repeats, the last value wins.
        return ApiError.Details.Body(
            message = message,
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiError.Details.Body?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
