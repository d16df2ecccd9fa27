/*
 * Moshi adapter converting ApiUserConfirmRequest to and from a JSON object with string keys email
 * and verificationCode. fromJson collects both values into nullable locals while scanning keys in
 * any order, then constructs the request once the object ends. toJson writes email first, then
 * verificationCode.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiUserConfirmRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserConfirmRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("email", "verificationCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(ApiUserConfirmRequest)"

    override fun fromJson(reader: JsonReader): ApiUserConfirmRequest {
        var email: String? = null
        var verificationCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for email and 1 for verificationCode per the options table; an
            // explicit JSON null for either throws at once.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> verificationCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("verificationCode", "verificationCode", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen, for example input {"email":"a"}, leaves verificationCode null and
        // throws missingProperty here.
        return ApiUserConfirmRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            verificationCode = verificationCode
                ?: throw Util.missingProperty("verificationCode", "verificationCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiUserConfirmRequest?) {
        // Null values are rejected; callers needing null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("verificationCode")
        stringAdapter.toJson(writer, value.verificationCode)
        writer.endObject()
    }
}
