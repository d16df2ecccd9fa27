/*
 * Reads and writes SyncPreference JSON with Moshi, through one options table whose order must
 * match the branches in fromJson. fromJson gathers each field into a nullable local and then
 * builds the object. A required field that is explicitly null or never seen throws. toJson writes
 * the six names in a fixed order.
 */
package com.qualeren.sdk.internal.framework.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SyncPreferenceJsonAdapter(moshi: Moshi) : JsonAdapter<SyncPreference>() {
  /**
   * selectName returns the index in this list: "key" gives 0 and "syncUtcTime" gives 5, so
   * reordering it remaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "dataId", "currentRef",
      "appVersion", "dataVersion", "syncUtcTime")

  /**
   * One adapter serves all four required string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dataVersion")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "syncUtcTime")

  override fun fromJson(reader: JsonReader): SyncPreference {
    // A null local means the name has not been read yet.
    var key: String? = null
    var dataId: String? = null
    var currentRef: String? = null
    var appVersion: String? = null
    var dataVersion: String? = null
    var syncUtcTime: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull here, while a missing name throws
        // missingProperty only after the object ends. A repeated name overwrites the earlier
        // value.
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> dataId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataId",
            "dataId", reader)
        2 -> currentRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentRef",
            "currentRef", reader)
        3 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
            "appVersion", reader)
        // Null is accepted, and a missing name leaves dataVersion null.
        4 -> dataVersion = nullableStringAdapter.fromJson(reader)
        5 -> syncUtcTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncUtcTime",
            "syncUtcTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required local is checked here, so the error names the first missing property in
    // constructor order.
    return SyncPreference(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        dataId = dataId ?: throw Util.missingProperty("dataId", "dataId", reader),
        currentRef = currentRef ?: throw Util.missingProperty("currentRef", "currentRef", reader),
        appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
        dataVersion = dataVersion,
        syncUtcTime = syncUtcTime ?: throw Util.missingProperty("syncUtcTime", "syncUtcTime",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SyncPreference?) {
    // A null value is rejected rather than written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("dataId")
    stringAdapter.toJson(writer, value.dataId)
    writer.name("currentRef")
    stringAdapter.toJson(writer, value.currentRef)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value.appVersion)
    writer.name("dataVersion")
    nullableStringAdapter.toJson(writer, value.dataVersion)
    writer.name("syncUtcTime")
    longAdapter.toJson(writer, value.syncUtcTime)
    writer.endObject()
  }

  /**
   * The 39 only sets the builder's starting capacity.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SyncPreference").append(')') }
}
