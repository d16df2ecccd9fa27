/*
 * Converts ConditionRequiredPackages to and from a JSON object with a mandatory required_packages
 * string array. fromJson rejects the object if that key is null or absent and skips any other key.
 * It builds the condition only after the whole object has been read.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ConditionRequiredPackagesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConditionRequiredPackages>() {
  private val options: JsonReader.Options = JsonReader.Options.of("required_packages")

  private val packagesAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "packages")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ConditionRequiredPackages").append(')') }

  public override fun fromJson(reader: JsonReader): ConditionRequiredPackages {
    // Nullable only while parsing; it must be set before the constructor call below.
    var packages: Array<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit null value fails at once through unexpectedNull, which names both the Kotlin
        // property and the JSON key.
        0 -> packages = this.packagesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("packages", "required_packages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, missingProperty throws instead of returning a condition with no
    // packages.
    return ConditionRequiredPackages(
        packages = packages ?: throw Util.missingProperty("packages", "required_packages", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConditionRequiredPackages?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("required_packages")
    this.packagesAdapter.toJson(writer, value_.packages)
    writer.endObject()
  }
}
