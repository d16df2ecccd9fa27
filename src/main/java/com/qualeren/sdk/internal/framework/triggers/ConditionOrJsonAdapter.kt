/*
 * Maps ConditionOr to and from a JSON object whose "or" key holds an array of conditions. Each
 * element is parsed and written by the adapter that the given Moshi returns for Condition, so
 * nested conditions pass through it.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ConditionOrJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionOr>() {
  private val options: JsonReader.Options = JsonReader.Options.of("or")

  /**
   * Building this adapter requires the Moshi instance to supply an adapter for the Condition
   * interface.
   */
  private val conditionsAdapter: JsonAdapter<Array<Condition>?> =
      moshi.adapter(Types.arrayOf(Condition::class.java), emptySet(), "conditions")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ConditionOr").append(')') }

  public override fun fromJson(reader: JsonReader): ConditionOr {
    // A missing "or" key leaves this null, and ConditionChecker treats that as no match.
    var conditions: Array<Condition>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A repeated "or" key replaces the earlier array rather than merging with it.
        0 -> conditions = this.conditionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConditionOr(
        conditions = conditions
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConditionOr?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("or")
    this.conditionsAdapter.toJson(writer, value_.conditions)
    writer.endObject()
  }
}
