/*
 * Turns a JSON object with the string keys balance and currency into ApiWalletBalanceResponse, and
 * back again. The balance stays a string here, with no numeric parsing. Reading skips unknown keys
 * and requires both values to be present and non-null once the object closes. Writing emits
 * balance, then currency.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiWalletBalanceResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ApiWalletBalanceResponse>() {
    /**
     * balance is option 0 and currency is option 1, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("balance", "currency")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "balance")
    override fun fromJson(reader: JsonReader): ApiWalletBalanceResponse {
        var balance: String? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // {"balance": null} throws here with the reader's path, before currency is read.
                0 -> balance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
                        "balance", reader)
                1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                        "currency", reader)
            }
        }
        reader.endObject()
        // balance is checked first, so {"currency":"EUR"} fails with balance missing.
        return ApiWalletBalanceResponse(
                balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiWalletBalanceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        stringAdapter.toJson(writer, value.balance)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    /**
     * Prints as GeneratedJsonAdapter(ApiWalletBalanceResponse); 49 is just the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ApiWalletBalanceResponse").append(')')
    }
}
