/*
 * Reads and writes ApiUserRegisterRequest as a JSON object with four string keys: email, password,
 * phone_number and name. fromJson loops over the object, stores each known key's value in a local
 * and skips all other keys. It builds the request only when all four keys were present and
 * non-null. toJson writes the same four keys in table order and rejects a null request.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiUserRegisterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiUserRegisterRequest>() {
    /**
     * Indices 0 to 3 here select the branches in fromJson, so the list and the branches must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "phone_number",
            "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    override fun fromJson(reader: JsonReader): ApiUserRegisterRequest {
        var email: String? = null
        var password: String? = null
        var phoneNumber: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                        reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                        "password", reader)
                // Only the JSON key uses snake_case, so the error names both phoneNumber and
                // phone_number.
                2 -> phoneNumber = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("phoneNumber", "phone_number", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
            }
        }
        reader.endObject()
        // The checks run in parameter order, so when password and name are both absent the error
        // names password.
        return ApiUserRegisterRequest(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                phoneNumber = phoneNumber ?:
                        throw Util.missingProperty("phoneNumber", "phone_number", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiUserRegisterRequest?) {
        // A null request is refused instead of being written as JSON null; wrapping the adapter
        // with nullSafe() allows it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("phone_number")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ApiUserRegisterRequest").append(')')
    }
}
