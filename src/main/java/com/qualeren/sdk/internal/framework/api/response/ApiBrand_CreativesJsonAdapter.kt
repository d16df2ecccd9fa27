/*
 * Converts ApiBrand.Creatives to and from a JSON object with the keys favicon, logo, logosqr and
 * icons. When reading, the code matches each name against a prebuilt option list and hands the
 * value to either a nullable String adapter or a nullable String-array adapter. When writing, it
 * emits all four keys in a fixed order through the same two adapters. Both adapters are fetched
 * from the Moshi instance once, at construction, and both directions share them.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiBrand_CreativesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiBrand.Creatives>() {
    /**
     * The order here fixes the indices that selectName returns: favicon 0, logo 1, logosqr 2,
     * icons 3, and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("favicon", "logo", "logosqr", "icons")
    /**
     * One adapter serves all three string fields, because they share the type String?.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "favIcon"
    )
    private val stringArrayAdapter: JsonAdapter<Array<String>?> = moshi.adapter(
        Types.arrayOf(String::class.java), emptySet(), "icons"
    )

    /**
     * A missing key leaves its field null, as does an explicit JSON null, and if a key repeats,
     * the last value wins.
     */
    override fun fromJson(reader: JsonReader): ApiBrand.Creatives {
        var favicon: String? = null
        var logo: String? = null
        var logosqr: String? = null
        var icons: Array<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> favicon = stringAdapter.fromJson(reader)
                1 -> logo = stringAdapter.fromJson(reader)
                2 -> logosqr = stringAdapter.fromJson(reader)
                3 -> icons = stringArrayAdapter.fromJson(reader)
                -1 -> {
                    // An unknown pair must be consumed, both name and value, so that hasNext and
                    // the next selectName see the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"logo":"a.png","extra":1} gives Creatives(null, "a.png", null, null).
        return ApiBrand.Creatives(favicon, logo, logosqr, icons)
    }

    override fun toJson(writer: JsonWriter, value: ApiBrand.Creatives?) {
        // Only a non-null value can be written here, while a nullable value needs the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is passed to its adapter even when null, in the same key order that reading
        // uses.
        writer.name("favicon")
        stringAdapter.toJson(writer, value.favicon)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)
        writer.name("logosqr")
        stringAdapter.toJson(writer, value.logosqr)
        writer.name("icons")
        stringArrayAdapter.toJson(writer, value.icons)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiBrand.Creatives)"
}
