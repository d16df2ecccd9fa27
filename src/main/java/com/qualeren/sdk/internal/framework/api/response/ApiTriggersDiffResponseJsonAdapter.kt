/*
 * Reads and writes ApiTriggersDiffResponse, an object whose delete key lists strings and whose
 * insert key lists ApiTrigger objects. Each trigger is parsed by the ApiTrigger adapter that Moshi
 * resolves. A missing key or a JSON null leaves an array null rather than empty, and unknown keys
 * are skipped.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiTriggersDiffResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiTriggersDiffResponse>() {
  public override fun toString(): String = "GeneratedJsonAdapter(ApiTriggersDiffResponse)"

  private val options: JsonReader.Options = JsonReader.Options.of("delete", "insert")

  private val stringArrayAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "deletes")

  /**
   * Looked up once at construction and reused for every parse, so a missing ApiTrigger adapter
   * fails when this adapter is built.
   */
  private val triggerArrayAdapter: JsonAdapter<Array<ApiTrigger>?> =
      moshi.adapter(Types.arrayOf(ApiTrigger::class.java), emptySet(), "inserts")

  public override fun fromJson(reader: JsonReader): ApiTriggersDiffResponse {
    var deletes: Array<String>? = null
    var inserts: Array<ApiTrigger>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deletes = stringArrayAdapter.fromJson(reader)
        1 -> inserts = triggerArrayAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiTriggersDiffResponse(
        deletes = deletes,
        inserts = inserts
    )
  }

  /**
   * Always emits delete and then insert; a null array is written as a JSON null, subject to the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: ApiTriggersDiffResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("delete")
    stringArrayAdapter.toJson(writer, value.deletes)
    writer.name("insert")
    triggerArrayAdapter.toJson(writer, value.inserts)
    writer.endObject()
  }
}
