/*
 * Converts ApiProductKeyword to and from a JSON object with the names uid, product_uid, keyword
 * and diffOperation, using one string adapter for all four. fromJson maps each name it finds
 * through options to a local, leaves absent fields null and discards unknown names with their
 * values. It then builds the object without checking for nulls. toJson writes the four names in a
 * fixed order.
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
internal class ApiProductKeywordJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiProductKeyword>() {
    /**
     * product_uid here pairs with productUid in the class. The list order 0 to 3 must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "product_uid",
        "keyword",
        "diffOperation"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uid")

    override fun fromJson(reader: JsonReader): ApiProductKeyword {
        var uid: String? = null
        var productUid: String? = null
        var keyword: String? = null
        var diffOperation: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader)
                1 -> productUid = stringAdapter.fromJson(reader)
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
        // Missing fields are not an error at this stage. toProductKeywordEntity throws for a null
        // uid, product uid or keyword.
        return ApiProductKeyword(
            uid = uid,
            productUid = productUid,
            keyword = keyword,
            diffOperation = diffOperation
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiProductKeyword?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("product_uid")
        stringAdapter.toJson(writer, value.productUid)
        writer.name("keyword")
        stringAdapter.toJson(writer, value.keyword)
        writer.name("diffOperation")
        stringAdapter.toJson(writer, value.diffOperation)
        writer.endObject()
    }

    /**
     * The capacity of 39 is exact: 21 prefix characters, 17 for ApiProductKeyword and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ApiProductKeyword").append(')')
    }
}
