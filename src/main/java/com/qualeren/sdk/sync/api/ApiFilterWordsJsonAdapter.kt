/*
 * Converts ApiFilterWords to and from a JSON object with uid, words and diffOperation. The two
 * string names go through one string adapter, while words goes through an array adapter that turns
 * a JSON array of strings into Array<String>. fromJson accepts the names in any order and skips
 * unknown ones. toJson writes all three names in order.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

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
internal class ApiFilterWordsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiFilterWords>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "words",
        "diffOperation"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uid")

    /**
     * Types.arrayOf builds the String[] array type, so Moshi chooses its array adapter, which
     * reads each element with a string adapter.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "words")

    override fun fromJson(reader: JsonReader): ApiFilterWords {
        var uid: String? = null
        var words: Array<String>? = null
        var diffOperation: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader)
                // The whole array is read here in one call. A missing words name leaves the field
                // null, not an empty array.
                1 -> words = stringArrayAdapter.fromJson(reader)
                2 -> diffOperation = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiFilterWords(
            uid = uid,
            words = words,
            diffOperation = diffOperation
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiFilterWords?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("words")
        stringArrayAdapter.toJson(writer, value.words)
        writer.name("diffOperation")
        stringAdapter.toJson(writer, value.diffOperation)
        writer.endObject()
    }

    /**
     * 21 prefix characters, 14 for ApiFilterWords and 1 closing parenthesis give the exact
     * capacity of 36.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ApiFilterWords").append(')')
    }
}
