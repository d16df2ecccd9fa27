/*
 * Turns worker input Data into query params by dropping bookkeeping keys and percent-encoding
 * every key and value.
 */
package com.qualeren.sdk.events.internal.track

import android.net.Uri
import androidx.work.Data

internal class WorkDataParamsMapper : (Data) -> Map<String, String> {

    override fun invoke(data: Data): Map<String, String> {
        val filterMap = data.keyValueMap
            .filterKeys { !IGNORED_KEYS.contains(it) }
            .mapKeys { (key, _) -> Uri.encode(key) }
        // Each value is first turned into a string, so 5 becomes "5" and "a b" becomes "a%20b".
        return filterMap.mapValues { (_, value) -> Uri.encode(value.toString()) }
    }

    companion object {
        // Worker bookkeeping keys that are not sent as query parameters.
        private val IGNORED_KEYS = listOf(
            "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME",
            "max-retries",
            "@id"
        )
    }
}
