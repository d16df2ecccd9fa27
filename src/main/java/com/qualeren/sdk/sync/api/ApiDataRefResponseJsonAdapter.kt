/*
 * Converts ApiDataRefResponse to and from a JSON object with previous, key, updated and created.
 * Both string names share one string adapter and both numbers share one Long adapter. fromJson
 * fills whichever names appear, in any order, and skips the rest. toJson writes all four names
 * back in the same order as options.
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
internal class ApiDataRefResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiDataRefResponse>() {
    /**
     * The indices run previous 0, key 1, updated 2 and created 3, and they must match the when
     * branches below. Swapping two entries would put updated into created.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "previous",
        "key",
        "updated",
        "created"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "previous")

    /**
     * One boxed-Long adapter serves both updated and created, even though it is named after
     * updated only.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "updated")

    override fun fromJson(reader: JsonReader): ApiDataRefResponse {
        var previous: String? = null
        var key: String? = null
        var updated: Long? = null
        var created: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> previous = stringAdapter.fromJson(reader)
                1 -> key = stringAdapter.fromJson(reader)
                2 -> updated = longAdapter.fromJson(reader)
                3 -> created = longAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next selectName would land on a
                    // value instead of a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiDataRefResponse(
            previous = previous,
            key = key,
            updated = updated,
            created = created
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiDataRefResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("previous")
        stringAdapter.toJson(writer, value.previous)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("updated")
        longAdapter.toJson(writer, value.updated)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.endObject()
    }

    /**
     * The capacity is exact: 21 prefix characters plus 18 for ApiDataRefResponse plus the closing
     * parenthesis make 40.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ApiDataRefResponse").append(')')
    }
}
