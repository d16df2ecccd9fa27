/*
 * Reads a diff response as a stream: the top-level object may hold a "currentHash" string and a
 * "diff" array, and each array element is decoded with one Moshi adapter and sorted by its
 * diffOperation into insert, update or delete lists. The lists and the hash are returned together
 * in a DiffResult, which BaseSyncJob applies to the database.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.api.response.DiffableVibe
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * Parse a diff using a streamed reader
 */
internal class DiffParser<DataType : DiffableVibe>(moshi: Moshi, apiClass: Class<DataType>) {

    private val adapter = moshi.adapter(apiClass)

    fun parse(jsonReader: JsonReader): DiffResult<DataType> {
        val inserts = mutableListOf<DataType>()
        val updates = mutableListOf<DataType>()
        val deletes = mutableListOf<String>()
        jsonReader.beginObject()
        var currentHash: String? = null
        outer@ while (jsonReader.hasNext()) {
            if (jsonReader.peek() == JsonReader.Token.NAME) {
                when (jsonReader.nextName()) {
                    "currentHash" -> currentHash = jsonReader.nextString()
                    "diff" -> {
                        jsonReader.beginArray()
                        while (jsonReader.hasNext()) {
                            // A null element is skipped. An operation other than "insert",
                            // "update" or "delete" is dropped. A delete with no uid is also
                            // dropped, so deletes only ever holds non-null ids.
                            val diff = adapter.fromJson(jsonReader) ?: continue
                            when (diff.diffOperation) {
                                "insert" -> inserts += diff
                                "update" -> updates += diff
                                "delete" -> deletes += diff.uid ?: continue
                            }
                        }
                        jsonReader.endArray()
                    }
                    else -> {
                    }
                }
            } else {
                // An unknown name above consumes only the name. Its value is skipped here on the
                // next pass, so endObject finds the object fully read.
                jsonReader.skipValue()
            }
        }

        jsonReader.endObject()
        // currentHash stays null when the response has no such field.
        return DiffResult(currentHash, inserts, updates, deletes)
    }

    internal class DiffResult<DataType : DiffableVibe>(
        val currentHash: String?,
        val inserts: List<DataType>,
        val updates: List<DataType>,
        val deletes: List<String>
    )
}
