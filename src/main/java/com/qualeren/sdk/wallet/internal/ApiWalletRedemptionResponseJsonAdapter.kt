/*
 * Reads and writes ApiWalletRedemptionResponse as a JSON object of eight fields. fromJson collects
 * each value into a local nullable variable and builds the object only after endObject. Missing
 * required fields are therefore caught only at the end, but a JSON null in a required field fails
 * as soon as it is read. toJson writes all eight names in a fixed order, including nulls for the
 * optional ones.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiWalletRedemptionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiWalletRedemptionResponse>() {
  /**
   * Positions in this list are the branch numbers used in fromJson, so reordering names here
   * changes which variable each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "requested", "actioned",
      "completed", "redemption_amount", "redemption_currency", "status", "party_ref")

  /**
   * uidAdapter reads every non-null string field, not only uid; requested, redemption_amount,
   * redemption_currency and status also go through it.
   */
  private val uidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")

  /**
   * actionedAdapter is the nullable string reader shared by actioned, completed and party_ref, so
   * a JSON null for those is accepted and stored.
   */
  private val actionedAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "actioned")

  public override fun toString(): String = "GeneratedJsonAdapter(ApiWalletRedemptionResponse)"

  public override fun fromJson(reader: JsonReader): ApiWalletRedemptionResponse {
    var uid: String? = null
    var requested: String? = null
    var actioned: String? = null
    var completed: String? = null
    var redemptionAmount: String? = null
    var redemptionCurrency: String? = null
    var status: String? = null
    var partyRef: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uid = uidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        1 -> requested = uidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requested",
            "requested", reader)

        2 -> actioned = actionedAdapter.fromJson(reader)
        3 -> completed = actionedAdapter.fromJson(reader)
        4 -> redemptionAmount = uidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redemptionAmount",
            "redemption_amount", reader)

        5 -> redemptionCurrency = uidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redemptionCurrency",
            "redemption_currency", reader)

        6 -> status = uidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)

        // party_ref may be absent or null, and either way partyRef stays null.
        7 -> partyRef = actionedAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked here: an object lacking status throws missingProperty even if every
    // other field is present, whereas absent optional keys simply leave null.
    return ApiWalletRedemptionResponse(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        requested = requested ?: throw Util.missingProperty("requested", "requested", reader),
        actioned = actioned,
        completed = completed,
        redemptionAmount = redemptionAmount ?: throw Util.missingProperty("redemptionAmount",
            "redemption_amount", reader),
        redemptionCurrency = redemptionCurrency ?: throw Util.missingProperty("redemptionCurrency",
            "redemption_currency", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        partyRef = partyRef
    )
  }

  public override fun toJson(writer: JsonWriter, value: ApiWalletRedemptionResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    uidAdapter.toJson(writer, value.uid)
    writer.name("requested")
    uidAdapter.toJson(writer, value.requested)
    writer.name("actioned")
    actionedAdapter.toJson(writer, value.actioned)
    writer.name("completed")
    actionedAdapter.toJson(writer, value.completed)
    writer.name("redemption_amount")
    uidAdapter.toJson(writer, value.redemptionAmount)
    writer.name("redemption_currency")
    uidAdapter.toJson(writer, value.redemptionCurrency)
    writer.name("status")
    uidAdapter.toJson(writer, value.status)
    writer.name("party_ref")
    actionedAdapter.toJson(writer, value.partyRef)
    writer.endObject()
  }
}
