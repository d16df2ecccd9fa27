/*
 * Converts ApiWalletRedemptionRequest to and from a JSON object with one required integer field,
 * amount. fromJson matches names through the options table, so slot 0 is amount and any other key
 * is skipped, while toJson writes just that one field.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiWalletRedemptionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiWalletRedemptionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount")

  private val amountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "amount")

  public override fun toString(): String = "GeneratedJsonAdapter(ApiWalletRedemptionRequest)"

  public override fun fromJson(reader: JsonReader): ApiWalletRedemptionRequest {
    var amount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once, and a repeated amount key keeps the last value read.
        0 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no amount key, such as {"other": 1}, fails here rather than defaulting to 0.
    return ApiWalletRedemptionRequest(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ApiWalletRedemptionRequest?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.endObject()
  }
}
