/*
 * Turns an arbitrary JSON object into an ApiImplementationConfig by putting each top-level array
 * into a list map and every other value into a property map. Writing emits all properties first
 * and then all lists, so key order can differ from the input, and anything that is not a string,
 * number, boolean or null is written as its toString text.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Moshi adapter that supports primitive types, List<T>
 * Other values are written back as strings.
 */
internal class ApiImplementationConfigAdapter : JsonAdapter<ApiClientConfig.ApiImplementationConfig>() {
    @FromJson
    override fun fromJson(
        jsonReader: JsonReader,
    ): ApiClientConfig.ApiImplementationConfig {
        val properties = mutableMapOf<String, Any?>()
        val lists = mutableMapOf<String, List<Any?>>()
        jsonReader.beginObject()

        while (jsonReader.hasNext()) {
            val key = jsonReader.nextName()
            // Only a top-level array is unwrapped here; its elements still go through
            // readJsonValue, so a nested array or object becomes a List or Map element, and
            // {"a":1,"b":[1,"x"]} gives properties {a=1.0} and lists {b=[1.0, x]} because
            // readJsonValue returns JSON numbers as Double.
            val value = if (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                val l = mutableListOf<Any?>()

                jsonReader.beginArray()
                while (jsonReader.hasNext()) {
                    l.add(jsonReader.readJsonValue())
                }
                jsonReader.endArray()

                l
            } else {
                jsonReader.readJsonValue()
            }

            // A repeated key replaces the earlier entry in its map, while a key seen once as a
            // scalar and once as an array is kept in both maps.
            when (value) {
                is List<*> -> lists[key] = value as List<Any?>
                else -> properties[key] = value
            }
        }

        jsonReader.endObject()
        return ApiClientConfig.ApiImplementationConfig(properties, lists)
    }

    @ToJson
    override fun toJson(
        writer: JsonWriter,
        config: ApiClientConfig.ApiImplementationConfig?,
    ) {
        writer.beginObject()

        // Nested Map or List values fall to the last branch and are written as one string, not as
        // JSON structure.
        fun printValue(value: Any?) {
            when (value) {
                // Keep numbers, booleans & string values as their proper type
                is String -> writer.value(value)
                is Number -> writer.value(value)
                is Boolean -> writer.value(value)
                null -> writer.nullValue()
                // Convert unknown to a string
                else -> writer.value(value.toString())
            }
        }

        // A null config produces just an empty object.
        config?.properties?.forEach {
            writer.name(it.key)
            printValue(it.value)
        }

        config?.lists?.forEach {
            writer.name(it.key)
            writer.beginArray()

            it.value.forEach { value ->
                printValue(value)
            }

            writer.endArray()
        }

        writer.endObject()
    }
}
