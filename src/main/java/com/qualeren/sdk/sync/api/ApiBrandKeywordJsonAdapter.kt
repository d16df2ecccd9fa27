/*
 * Converts ApiBrandKeyword to and from a JSON object with the names uid, brand_uid, keyword and
 * diffOperation, all handled by one string adapter. fromJson matches each name against options by
 * index, in any order, so absent names leave their fields null and unknown names are dropped.
 * toJson writes the four names in a fixed order and rejects a null object.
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
internal class ApiBrandKeywordJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiBrandKeyword>() {
    /**
     * The order here is the index that selectName returns, so it must stay in step with the
     * branches of fromJson: uid is 0 and diffOperation is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "brand_uid",
        "keyword",
        "diffOperation"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uid")

    override fun fromJson(reader: JsonReader): ApiBrandKeyword {
        var uid: String? = null
        var brandUid: String? = null
        var keyword: String? = null
        var diffOperation: String? = null

        reader.beginObject()
        // A name seen twice keeps the later value, because each branch just reassigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader)
                1 -> brandUid = stringAdapter.fromJson(reader)
                2 -> keyword = stringAdapter.fromJson(reader)
                3 -> diffOperation = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required at this stage. A keyword with nulls still builds, and the checks
        // happen in toBrandKeywordEntity.
        return ApiBrandKeyword(
            uid = uid,
            brandUid = brandUid,
            keyword = keyword,
            diffOperation = diffOperation
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiBrandKeyword?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("brand_uid")
        stringAdapter.toJson(writer, value.brandUid)
        writer.name("keyword")
        stringAdapter.toJson(writer, value.keyword)
        writer.name("diffOperation")
        stringAdapter.toJson(writer, value.diffOperation)
        writer.endObject()
    }

    /**
     * The capacity is exact: 21 characters for the prefix with its parenthesis, 15 for the class
     * name and 1 for the closing parenthesis make 37.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ApiBrandKeyword").append(')')
    }
}
