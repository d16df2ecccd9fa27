/*
 * Reads and writes ApiWalletTransactionResponse as a JSON object whose six fields are all required
 * strings. One stringAdapter handles every field. fromJson fills local variables as names arrive
 * in any order and builds the object only after endObject, and toJson emits the fields in declared
 * order.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiWalletTransactionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiWalletTransactionResponse>() {
  /**
   * The list position of each name is its branch number in fromJson, from 0 for date to 5 for
   * thumbnail.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "amount", "currency",
      "merchant", "status", "thumbnail")

  /**
   * Shared by all six fields; the "date" argument is only the field name passed to the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  public override fun toString(): String = "GeneratedJsonAdapter(ApiWalletTransactionResponse)"

  public override fun fromJson(reader: JsonReader): ApiWalletTransactionResponse {
    var date: String? = null
    var amount: String? = null
    var currency: String? = null
    var merchant: String? = null
    var status: String? = null
    var thumbnail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of these fields, such as "date": null, throws immediately with both
        // the property name and the JSON name.
        0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)

        1 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)

        2 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)

        3 -> merchant = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchant",
            "merchant", reader)

        4 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)

        5 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
            "thumbnail", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName then skipValue drops the unknown key together with its whole value, nested
          // objects included, so extra server fields are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any of the six keys is missing, missingProperty is thrown. For example, an object with
    // only date and amount fails on currency, the first missing key checked.
    return ApiWalletTransactionResponse(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        merchant = merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ApiWalletTransactionResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("amount")
    stringAdapter.toJson(writer, value.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("merchant")
    stringAdapter.toJson(writer, value.merchant)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value.thumbnail)
    writer.endObject()
  }
}
