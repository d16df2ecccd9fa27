/*
 * Converts ConditionNetwork to and from a JSON object whose only recognised key is
 * network_connection. fromJson reads that key's string, skips both the name and value of any other
 * key, and then builds the condition. toJson writes the key back from the instance.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("network_connection")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "networkConnection")

  public override fun toString(): String = buildString(43) {
       append("GeneratedJsonAdapter(").append("ConditionNetwork").append(')') }

  public override fun fromJson(reader: JsonReader): ConditionNetwork {
    // Remains null when network_connection is absent.
    var networkConnection: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // With duplicate keys, the last occurrence wins.
        0 -> networkConnection = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConditionNetwork(
        networkConnection = networkConnection
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConditionNetwork?) {
    // Writing a null ConditionNetwork throws; wrap the adapter with nullSafe for that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("network_connection")
    this.stringAdapter.toJson(writer, value_.networkConnection)
    writer.endObject()
  }
}
