/*
 * Converts ApiQuickLink to and from a JSON object with uid, title, link, thumbnail, m and
 * diffOperation. Five string names share one string adapter, and m goes through a boxed Double
 * adapter into the value property. fromJson takes the names in any order, leaves missing ones null
 * and skips unknown ones. toJson writes all six names in options order, including m.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
    "BadMethodName",
    "CyclomaticComplexMethod",
    "FunctionName",
    "NewApi",
    "ReturnCount",
    "SpacingAroundCurly",
    "UnusedImports",
    "UnusedPrivateMember",
)
internal class ApiQuickLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiQuickLink>() {
    /**
     * Index 4 is m, which fromJson stores in value. The indices here and the when branches must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "title",
        "link",
        "thumbnail",
        "m",
        "diffOperation"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uid")

    /**
     * The field name passed here is the property name value, not the JSON name m.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    override fun fromJson(reader: JsonReader): ApiQuickLink {
        var uid: String? = null
        var title: String? = null
        var link: String? = null
        var thumbnail: String? = null
        var value: Double? = null
        var diffOperation: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> link = stringAdapter.fromJson(reader)
                3 -> thumbnail = stringAdapter.fromJson(reader)
                4 -> value = doubleAdapter.fromJson(reader)
                5 -> diffOperation = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value also discards any nested content, which keeps the reader
                    // on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiQuickLink(
            uid = uid,
            title = title,
            link = link,
            thumbnail = thumbnail,
            value = value,
            diffOperation = diffOperation
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiQuickLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        // The number is written back under m, so toJson output reads back through fromJson into
        // the same property.
        writer.name("m")
        doubleAdapter.toJson(writer, value_.value)
        writer.name("diffOperation")
        stringAdapter.toJson(writer, value_.diffOperation)
        writer.endObject()
    }

    /**
     * 21 prefix characters, 12 for ApiQuickLink and 1 closing parenthesis make the exact capacity
     * of 34.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ApiQuickLink").append(')')
    }
}
