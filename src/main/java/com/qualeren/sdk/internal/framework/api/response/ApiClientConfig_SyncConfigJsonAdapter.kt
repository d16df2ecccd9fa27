/*
 * Converts SyncConfig to and from a JSON object whose snake_case keys "data_version", "start_ref"
 * and "update_interval_minutes" map to camelCase properties. Both strings share one nullable
 * adapter and the interval uses a nullable Long adapter, so JSON null is accepted for every key.
 * fromJson tracks only data_version and update_interval_minutes in its bit mask. It uses the
 * primary constructor when both appear and the cached synthetic constructor otherwise. toJson
 * writes all three keys.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ApiClientConfig_SyncConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiClientConfig.SyncConfig>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("data_version", "start_ref", "update_interval_minutes")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "dataVersion")

    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "updateIntervalMinutes")

    // Cached synthetic constructor, used when some properties must take their default values
    @Volatile
    private var constructorRef: Constructor<ApiClientConfig.SyncConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiClientConfig.SyncConfig)"

    override fun fromJson(reader: JsonReader): ApiClientConfig.SyncConfig {
        reader.beginObject()
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1
        var dataVersion: String? = null
        var startRef: String? = null
        var interval: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dataVersion = stringAdapter.fromJson(reader)
                    // An explicit null clears the bit as well, so it overrides the default with
                    // null.
                    mask0 = mask0 and 1.inv()
                }
                // start_ref never touches mask0, so bit 1 stays set whether or not the key is
                // present.
                1 -> startRef = stringAdapter.fromJson(reader)
                2 -> {
                    interval = longAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -6 is -1 with bits 0 and 2 cleared; for example, with only "data_version" present, mask0
        // is -2 and the synthetic constructor supplies the interval's default.
        if (mask0 == -6) {
            return ApiClientConfig.SyncConfig(
                dataVersion = dataVersion,
                startRef = startRef,
                updateIntervalMinutes = interval,
            )
        }
        val localConstructor = constructorRef
            ?: ApiClientConfig.SyncConfig::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Long::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Absent values are passed as null together with mask0 and the null marker argument.
        return localConstructor.newInstance(dataVersion, startRef, interval, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ApiClientConfig.SyncConfig?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data_version")
        stringAdapter.toJson(writer, value.dataVersion)
        writer.name("start_ref")
        stringAdapter.toJson(writer, value.startRef)
        writer.name("update_interval_minutes")
        longAdapter.toJson(writer, value.updateIntervalMinutes)
        writer.endObject()
    }
}
