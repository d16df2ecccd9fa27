/*
 * Maps ApiUserRefreshTokenRequest to and from a JSON object with two string keys, email and
 * refreshToken. Reading matches each key by its index in the option table, keeps the values in
 * locals and checks both only after the object ends. Writing emits email, then refreshToken,
 * through one shared String adapter.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiUserRefreshTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiUserRefreshTokenRequest>() {
    /**
     * Keys are matched exactly, so this request's camelCase "refreshToken" differs from the
     * snake_case "refresh_token" read by the login response adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "refreshToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    override fun fromJson(reader: JsonReader): ApiUserRefreshTokenRequest {
        var email: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
            }
        }
        reader.endObject()
        // email is checked first, so {} reports email as missing even though both keys are absent.
        return ApiUserRefreshTokenRequest(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiUserRefreshTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ApiUserRefreshTokenRequest")
                .append(')')
    }
}
