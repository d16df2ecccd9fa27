/*
 * Reads and writes the Condition hierarchy as JSON objects whose first key names the concrete
 * type. fromJson peeks at that key without consuming input, then hands the untouched reader to the
 * matching subtype adapter. toJson dispatches on the runtime class to the same set of adapters.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.triggers.Condition
import com.qualeren.sdk.internal.framework.triggers.ConditionAnd
import com.qualeren.sdk.internal.framework.triggers.ConditionContext
import com.qualeren.sdk.internal.framework.triggers.ConditionLocation
import com.qualeren.sdk.internal.framework.triggers.ConditionMinAndroidVersion
import com.qualeren.sdk.internal.framework.triggers.ConditionNetwork
import com.qualeren.sdk.internal.framework.triggers.ConditionOr
import com.qualeren.sdk.internal.framework.triggers.ConditionRequiredPackages
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionJsonAdapter(moshi: Moshi) : JsonAdapter<Condition>() {
  private val conditionAndAdapter = moshi.adapter(ConditionAnd::class.java)
  private val conditionOrAdapter = moshi.adapter(ConditionOr::class.java)
  private val conditionContextAdapter = moshi.adapter(ConditionContext::class.java)
  private val conditionLocationAdapter = moshi.adapter(ConditionLocation::class.java)
  private val conditionNetworkAdapter = moshi.adapter(ConditionNetwork::class.java)
  private val conditionMinAndroidVersionAdapter = moshi.adapter(ConditionMinAndroidVersion::class.java)
  private val conditionRequiredPackagesAdapter = moshi.adapter(ConditionRequiredPackages::class.java)

  override fun fromJson(reader: JsonReader): Condition? {
    // The first key of the object names the condition type
    val peekJson = reader.peekJson()
    peekJson.beginObject()

    // Only the first key is checked: {"and": ..., "or": ...} is read by conditionAndAdapter. An
    // empty object makes nextName throw.
    return when (peekJson.nextName()) {
      "context" -> conditionContextAdapter.fromJson(reader)
      "and" -> conditionAndAdapter.fromJson(reader)
      "or" -> conditionOrAdapter.fromJson(reader)
      "location" -> conditionLocationAdapter.fromJson(reader)
      "network_connection" -> conditionNetworkAdapter.fromJson(reader)
      "min_android_version" -> conditionMinAndroidVersionAdapter.fromJson(reader)
      "required_packages" -> conditionRequiredPackagesAdapter.fromJson(reader)
      else -> {
        // An unrecognised type has its whole object consumed and yields null, so the reader stays
        // in step with the surrounding JSON.
        reader.skipValue()
        null
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: Condition?) {
    // Matches on the runtime class and delegates to the adapter for that exact subtype.
    when (value) {
      is ConditionContext -> conditionContextAdapter.toJson(writer, value)
      is ConditionAnd -> conditionAndAdapter.toJson(writer, value)
      is ConditionOr -> conditionOrAdapter.toJson(writer, value)
      is ConditionLocation -> conditionLocationAdapter.toJson(writer, value)
      is ConditionNetwork -> conditionNetworkAdapter.toJson(writer, value)
      is ConditionMinAndroidVersion -> conditionMinAndroidVersionAdapter.toJson(writer, value)
      is ConditionRequiredPackages -> conditionRequiredPackagesAdapter.toJson(writer, value)
      else -> {}
    }
  }

  companion object
}
