/*
 * Converts ApiBanner to and from JSON objects with Moshi's streaming reader and writer. fromJson
 * walks the object's keys in any order, maps each key to an index through the options table,
 * stores the decoded value in a local and builds the ApiBanner once the object closes. toJson
 * writes the same six keys back in a fixed order through the shared string and long adapters, so a
 * banner that is read and written again keeps its key names.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiBannerJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBanner>() {
    /**
     * selectName returns a key's position in this list, so the order must stay in step with the
     * when branches in fromJson: 0 is uid and 5 is diffOperation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "created_at",
        "name", "imageUrl", "link", "diffOperation")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "uid")

    /**
     * The boxed Long type lets a JSON null decode to null instead of failing as a primitive long
     * would.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "createdAt")

    override fun fromJson(reader: JsonReader): ApiBanner {
        var uid: String? = null
        var createdAt: Long? = null
        var name: String? = null
        var imageUrl: String? = null
        var link: String? = null
        var diffOperation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, because each branch simply
            // reassigns its local.
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader)
                1 -> createdAt = longAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> imageUrl = stringAdapter.fromJson(reader)
                4 -> link = stringAdapter.fromJson(reader)
                5 -> diffOperation = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is required here: an empty object {} gives an ApiBanner with all six fields null.
        return ApiBanner(
            uid = uid,
            createdAt = createdAt,
            name = name,
            imageUrl = imageUrl,
            link = link,
            diffOperation = diffOperation
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiBanner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("created_at")
        longAdapter.toJson(writer, value.createdAt)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("diffOperation")
        stringAdapter.toJson(writer, value.diffOperation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiBanner)"
}
