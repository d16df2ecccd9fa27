/*
 * Reads and writes ConditionMinAndroidVersion as a JSON object with one optional field,
 * min_android_version. fromJson walks the object's names, keeps the value of the known one and
 * skips everything else. toJson emits that single field from the instance.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionMinAndroidVersionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConditionMinAndroidVersion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min_android_version")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minAndroidVersion")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ConditionMinAndroidVersion").append(')') }

  public override fun fromJson(reader: JsonReader): ConditionMinAndroidVersion {
    // Stays null when the key is absent, so a missing field is not an error.
    var minAndroidVersion: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for min_android_version and -1 for any other name. If the key is
      // repeated, the later value overwrites the earlier one.
      when (reader.selectName(this.options)) {
        0 -> minAndroidVersion = this.integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConditionMinAndroidVersion(
        minAndroidVersion = minAndroidVersion
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConditionMinAndroidVersion?) {
    // Nullable values must go through a nullSafe wrapper; a bare null is rejected here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min_android_version")
    this.integerAdapter.toJson(writer, value_.minAndroidVersion)
    writer.endObject()
  }
}
