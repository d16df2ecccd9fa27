/*
 * Moshi adapter that reads and writes ApiUserChangePasswordRequest as a JSON object with three
 * string keys. Reading matches keys against a prebuilt options table and holds each value in a
 * nullable local. It builds the request only after the object closes, so a missing or null key
 * fails instead of producing a partial object. Writing always emits all three keys in the same
 * order.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiUserChangePasswordRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserChangePasswordRequest>() {

    /**
     * Key order here defines the indices selectName returns: 0 email, 1 oldPassword, 2
     * newPassword.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("email", "oldPassword", "newPassword")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(ApiUserChangePasswordRequest)"

    override fun fromJson(reader: JsonReader): ApiUserChangePasswordRequest {
        var email: String? = null
        var oldPassword: String? = null
        var newPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside the table yields -1 without being consumed, so its name and value are
            // skipped; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> oldPassword = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("oldPassword", "oldPassword", reader)
                2 -> newPassword = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newPassword", "newPassword", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so {"email":"a"} throws for oldPassword before
        // newPassword is looked at.
        return ApiUserChangePasswordRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            oldPassword = oldPassword ?: throw Util.missingProperty("oldPassword", "oldPassword", reader),
            newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiUserChangePasswordRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("oldPassword")
        stringAdapter.toJson(writer, value.oldPassword)
        writer.name("newPassword")
        stringAdapter.toJson(writer, value.newPassword)
        writer.endObject()
    }
}
