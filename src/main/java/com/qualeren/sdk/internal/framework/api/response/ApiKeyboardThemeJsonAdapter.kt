/*
 * Maps ApiKeyboardTheme to and from a flat JSON object with eleven keys. fromJson collects each
 * known key into a local variable and builds the object once the JSON object closes, while toJson
 * writes the same keys back in the same order. Three delegate adapters from the supplied Moshi
 * instance do the per-value work: one for strings, one for boxed Int and one for boxed Long.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiKeyboardThemeJsonAdapter(moshi: Moshi) : JsonAdapter<ApiKeyboardTheme>() {
    /**
     * The position of each name here is the number selectName returns, and it must line up with
     * the branches in fromJson: "sorted_order" is index 1, so it lands in branch 1 and is read as
     * an Int.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "sorted_order", "created_at", "name", "iconImageUrl", "previewImageUrl", "borderedPreviewImageUrl", "themeUrl", "version", "checksum", "diffOperation")

    /**
     * One String adapter serves all nine string fields even though it is requested under the name
     * "uid".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")

    /**
     * javaObjectType asks for the boxed Integer adapter, which Moshi makes null-tolerant, so a
     * JSON null for sorted_order yields null instead of failing.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sortedOrder")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "createdAt")

    override fun toString(): String = "GeneratedJsonAdapter(ApiKeyboardTheme)"

    override fun fromJson(reader: JsonReader): ApiKeyboardTheme {
        reader.beginObject()
        // Every field starts null, so a key missing from the input stays null in the result, and a
        // key that repeats keeps its last value.
        var uid: String? = null
        var sortedOrder: Int? = null
        var createdAt: Long? = null
        var name: String? = null
        var iconImageUrl: String? = null
        var previewImageUrl: String? = null
        var borderedPreviewImageUrl: String? = null
        var themeUrl: String? = null
        var version: String? = null
        var checksum: String? = null
        var diffOperation: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, nested objects or arrays included, are
                    // skipped so new server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> uid = stringAdapter.fromJson(reader)
                1 -> sortedOrder = integerAdapter.fromJson(reader)
                2 -> createdAt = longAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader)
                4 -> iconImageUrl = stringAdapter.fromJson(reader)
                5 -> previewImageUrl = stringAdapter.fromJson(reader)
                6 -> borderedPreviewImageUrl = stringAdapter.fromJson(reader)
                7 -> themeUrl = stringAdapter.fromJson(reader)
                8 -> version = stringAdapter.fromJson(reader)
                9 -> checksum = stringAdapter.fromJson(reader)
                10 -> diffOperation = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ApiKeyboardTheme(
            uid = uid,
            sortedOrder = sortedOrder,
            createdAt = createdAt,
            name = name,
            iconImageUrl = iconImageUrl,
            previewImageUrl = previewImageUrl,
            borderedPreviewImageUrl = borderedPreviewImageUrl,
            themeUrl = themeUrl,
            version = version,
            checksum = checksum,
            diffOperation = diffOperation,
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiKeyboardTheme?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are written for every theme in the order of the options list, so
        // fromJson can read back anything toJson writes.
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("sorted_order")
        integerAdapter.toJson(writer, value.sortedOrder)
        writer.name("created_at")
        longAdapter.toJson(writer, value.createdAt)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("iconImageUrl")
        stringAdapter.toJson(writer, value.iconImageUrl)
        writer.name("previewImageUrl")
        stringAdapter.toJson(writer, value.previewImageUrl)
        writer.name("borderedPreviewImageUrl")
        stringAdapter.toJson(writer, value.borderedPreviewImageUrl)
        writer.name("themeUrl")
        stringAdapter.toJson(writer, value.themeUrl)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("checksum")
        stringAdapter.toJson(writer, value.checksum)
        writer.name("diffOperation")
        stringAdapter.toJson(writer, value.diffOperation)
        writer.endObject()
    }
}
