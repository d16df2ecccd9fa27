/*
 * Converts ApiDataObjectResponse to and from a JSON object with the names key, created and url.
 * fromJson reads the names in any order, sending key and url through the string adapter and
 * created through the Long adapter, and skips unknown names with their values. toJson writes all
 * three names in a fixed order.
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
internal class ApiDataObjectResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiDataObjectResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "created",
        "url"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * javaObjectType gives java.lang.Long rather than primitive long, which matches the nullable
     * Long? field.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "created")

    override fun fromJson(reader: JsonReader): ApiDataObjectResponse {
        var key: String? = null
        var created: Long? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader)
                1 -> created = longAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested objects or arrays included, so the
                    // loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiDataObjectResponse(
            key = key,
            created = created,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiDataObjectResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * 21 characters of prefix, 21 for ApiDataObjectResponse and 1 closing parenthesis give the
     * exact capacity of 43.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ApiDataObjectResponse").append(')')
    }
}
