/*
 * Converts ApiUserLoginResponse to and from a JSON object that holds three string tokens under
 * snake_case keys. Reading keeps each token in a local until the object closes, then requires all
 * three, so a missing key fails only after the whole object is consumed. Writing emits the three
 * keys in a fixed order.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiUserLoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiUserLoginResponse>() {
    /**
     * The position in this list is the branch number in fromJson: access_token is 0, id_token is 1
     * and refresh_token is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "id_token", "refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")
    override fun fromJson(reader: JsonReader): ApiUserLoginResponse {
        var accessToken: String? = null
        var idToken: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws at once, and a repeated key keeps the last value read.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                1 -> idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken", "id_token", reader)
                2 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
            }
        }
        reader.endObject()
        return ApiUserLoginResponse(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
                idToken = idToken ?: throw Util.missingProperty("idToken", "id_token", reader),
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiUserLoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("id_token")
        stringAdapter.toJson(writer, value.idToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ApiUserLoginResponse").append(')')
    }
}
