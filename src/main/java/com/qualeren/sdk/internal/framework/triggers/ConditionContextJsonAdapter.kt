/*
 * Moshi adapter for ConditionContext that maps the single key "context" to a ContextType. Parsing
 * is delegated to the adapter Moshi supplies for that enum. On reading, unknown keys are skipped
 * and context stays null when the key is missing. On writing, the key is always emitted, and a
 * null ConditionContext is rejected.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.qualeren.sdk.internal.framework.triggers.ConditionContext.ContextType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionContextJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionContext>() {
  private val options: JsonReader.Options = JsonReader.Options.of("context")

  private val contextAdapter: JsonAdapter<ContextType?> = moshi.adapter(ContextType::class.java,
      emptySet(), "context")

  override fun toString(): String = "GeneratedJsonAdapter(ConditionContext)"

  override fun fromJson(reader: JsonReader): ConditionContext {
    var context: ContextType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "context"; -1 covers every other name, and that name and its value are
      // discarded.
      when (reader.selectName(options)) {
        0 -> {
          // If "context" appears more than once, the last value wins.
          context = contextAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConditionContext(
        context = context
    )
  }

  override fun toJson(writer: JsonWriter, value: ConditionContext?) {
    if (value == null) {
      // Wrapping this adapter with nullSafe() lets a null ConditionContext be written as JSON null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context")
    contextAdapter.toJson(writer, value.context)
    writer.endObject()
  }
}
