/*
 * Converts ApiUserResendConfirmRequest to and from a JSON object whose only key is email. The read
 * loop ignores other keys and rejects a JSON null email at once. It rejects a missing email after
 * the object closes. The write path refuses a null request and emits exactly one key.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiUserResendConfirmRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<ApiUserResendConfirmRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    override fun fromJson(reader: JsonReader): ApiUserResendConfirmRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns 0 for "email" and -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // When email appears twice, the second value replaces the first without error.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
            }
        }
        reader.endObject()
        return ApiUserResendConfirmRequest(
                email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiUserResendConfirmRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    /**
     * 59 is only the builder's starting capacity; the builder grows as needed.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("ApiUserResendConfirmRequest")
                .append(')')
    }
}
