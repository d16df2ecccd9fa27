/*
 * Serializes ApiUserResetPasswordRequest to and from a JSON object with three string keys: email,
 * verificationCode and newPassword. Reading matches keys against an option table and stores each
 * value in a nullable local. Once the object is closed, any local that is still null becomes a
 * missing-property error. Writing emits the three keys in order through one String adapter.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiUserResetPasswordRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<ApiUserResetPasswordRequest>() {
    /**
     * The order here fixes the indices 0, 1 and 2 used by the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "verificationCode",
            "newPassword")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    override fun fromJson(reader: JsonReader): ApiUserResetPasswordRequest {
        var email: String? = null
        var verificationCode: String? = null
        var newPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                        reader)
                // {"verificationCode": null} stops the read here, before any later key is seen.
                1 -> verificationCode = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("verificationCode", "verificationCode", reader)
                2 -> newPassword = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("newPassword", "newPassword", reader)
            }
        }
        reader.endObject()
        // With {"email":"a@b"} alone, email passes and verificationCode is reported as missing.
        return ApiUserResetPasswordRequest(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                verificationCode = verificationCode ?:
                        throw Util.missingProperty("verificationCode", "verificationCode", reader),
                newPassword = newPassword ?:
                        throw Util.missingProperty("newPassword", "newPassword", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiUserResetPasswordRequest?) {
        // A null request is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("verificationCode")
        stringAdapter.toJson(writer, value.verificationCode)
        writer.name("newPassword")
        stringAdapter.toJson(writer, value.newPassword)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ApiUserResetPasswordRequest")
                .append(')')
    }
}
