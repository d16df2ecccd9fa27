/*
 * Reads and writes ApiTrigger from a JSON object with seven optional keys. fromJson keeps one
 * nullable local per property and fills it when selectName matches the key. It skips unknown keys
 * and hands all the locals to the constructor. No key is required and nothing is validated here;
 * toEntity checks uid later. toJson writes every key in the fixed order of the options list.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.triggers.Condition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.LocalDateTime as TimePoint

internal class ApiTriggerJsonAdapter(moshi: Moshi) : JsonAdapter<ApiTrigger>() {
  public override fun toString(): String = "GeneratedJsonAdapter(ApiTrigger)"

  /**
   * selectName returns the position in this list, from 0 for uid to 6 for diffOperation, and the
   * when below depends on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "uid",
      "advert_id",
      "start_time",
      "end_time",
      "rate_limit_minutes",
      "conditions",
      "diffOperation"
  )

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uid")

  /**
   * Moshi has no built-in adapter for LocalDateTime, so the Moshi passed in must have one
   * registered; both time keys use it.
   */
  private val instantAdapter: JsonAdapter<TimePoint?> =
      moshi.adapter(TimePoint::class.java, emptySet(), "startTime")

  /**
   * The boxed Integer keeps a missing or null rate limit as null; toEntity later turns that into
   * 0.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "rateLimitMinutes")

  /**
   * Each Condition element is parsed by whatever adapter the supplied Moshi resolves for
   * Condition.
   */
  private val conditionsAdapter: JsonAdapter<Array<Condition>?> =
      moshi.adapter(Types.arrayOf(Condition::class.java), emptySet(), "conditions")

  public override fun fromJson(reader: JsonReader): ApiTrigger {
    var uid: String? = null
    var advertId: String? = null
    var startTime: TimePoint? = null
    var endTime: TimePoint? = null
    var rateLimitMinutes: Int? = null
    var conditions: Array<Condition>? = null
    var diffOperation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> advertId = stringAdapter.fromJson(reader)
        2 -> startTime = instantAdapter.fromJson(reader)
        3 -> endTime = instantAdapter.fromJson(reader)
        4 -> rateLimitMinutes = integerAdapter.fromJson(reader)
        5 -> conditions = conditionsAdapter.fromJson(reader)
        6 -> diffOperation = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiTrigger(
        uid = uid,
        advertId = advertId,
        startTime = startTime,
        endTime = endTime,
        rateLimitMinutes = rateLimitMinutes,
        conditions = conditions,
        diffOperation = diffOperation
    )
  }

  public override fun toJson(writer: JsonWriter, value: ApiTrigger?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("advert_id")
    stringAdapter.toJson(writer, value.advertId)
    writer.name("start_time")
    instantAdapter.toJson(writer, value.startTime)
    writer.name("end_time")
    instantAdapter.toJson(writer, value.endTime)
    writer.name("rate_limit_minutes")
    integerAdapter.toJson(writer, value.rateLimitMinutes)
    writer.name("conditions")
    conditionsAdapter.toJson(writer, value.conditions)
    writer.name("diffOperation")
    stringAdapter.toJson(writer, value.diffOperation)
    writer.endObject()
  }
}
