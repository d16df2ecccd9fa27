/*
 * Converts ApiUserValidateTokenRequest to and from a JSON object with one string key, token.
 * fromJson scans every key, keeps the last token value and skips the rest. It fails if token was
 * null or never present. toJson requires a non-null request and writes only that key.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiUserValidateTokenRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<ApiUserValidateTokenRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    /**
     * The "token" label only names the field in adapter lookup errors; this adapter serves the one
     * String field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")
    override fun fromJson(reader: JsonReader): ApiUserValidateTokenRequest {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
            }
        }
        reader.endObject()
        // For {"other":1}, the other key is skipped and the read then fails here.
        return ApiUserValidateTokenRequest(
                token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiUserValidateTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ApiUserValidateTokenRequest")
                .append(')')
    }
}
