/*
 * A Moshi adapter that maps ApiSearchRequest to and from a JSON object with keys client_id,
 * campaign_id and text. fromJson walks the object once and matches each key to an index through
 * options. It reads every value through the one String adapter and skips unknown keys. All three
 * fields are required: a JSON null fails as soon as it is read, and a missing key fails after the
 * object is closed. In both cases Moshi's Util builds the exception, naming the property and the
 * JSON key. toJson writes the three keys in fixed order and rejects a null value.
 */
package com.qualeren.sdk.internal.framework.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiSearchRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiSearchRequest>() {
    /**
     * The order here sets the indexes selectName returns: 0 client_id, 1 campaign_id, 2 text, and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_id", "campaign_id", "text")

    /**
     * One adapter serves all three String fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "clientId",
        )

    override fun fromJson(reader: JsonReader): ApiSearchRequest {
        var clientId: String? = null
        var campaignId: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    clientId = this.stringAdapter.fromJson(reader)
                    // A present key holding null fails here at once with unexpectedNull; an absent
                    // key is caught only after the loop.
                    clientId ?:
                        throw Util.unexpectedNull("clientId", "client_id", reader)
                }

                1 -> {
                    campaignId = this.stringAdapter.fromJson(reader)
                    campaignId ?:
                        throw Util.unexpectedNull("campaignId", "campaign_id", reader)
                }

                2 -> {
                    text = this.stringAdapter.fromJson(reader)
                    text ?:
                        throw Util.unexpectedNull("text", "text", reader)
                }

                -1 -> {
                    // skipName then skipValue consumes both the unknown name and its value, so the
                    // loop can continue at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"client_id":"c","text":"t"} reaches here with campaignId null and throws
        // missingProperty for campaignId / campaign_id.
        return ApiSearchRequest(
            clientId =
                clientId ?:
                throw Util.missingProperty("clientId", "client_id", reader),
            campaignId =
                campaignId ?:
                throw Util.missingProperty("campaignId", "campaign_id", reader),
            text =
                text ?:
                throw Util.missingProperty("text", "text", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ApiSearchRequest?,
    ) {
        // This adapter never writes a JSON null itself; callers needing one must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_id")
        this.stringAdapter.toJson(writer, value.clientId)
        writer.name("campaign_id")
        this.stringAdapter.toJson(writer, value.campaignId)
        writer.name("text")
        this.stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ApiSearchRequest").append(')')
    }
}
