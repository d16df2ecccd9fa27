package com.qualeren.sdk.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Launch a task that runs in the background with no result.
 *
 * This uses a thread pool that is safe to submit blocking tasks to.
 */
internal fun <Result> async(task: suspend () -> Result?) {
    asyncWithCallback(task, callback = null)
}

/**
 * Allows for the result of a background task to be sent to a callback on the main thread.
 */
internal fun <Result> asyncWithCallback(
    task: suspend () -> Result?,
    callback: ((Result) -> Unit)?
) {
    // Runs on the IO dispatcher so blocking work is allowed; launched in GlobalScope, so nothing
    // cancels it when a caller goes away.
    GlobalScope.launch(Dispatchers.IO) {
        // A null result skips the callback entirely, so callers never see a null value.
        task()?.let { result ->
            if (callback != null) withContext(Dispatchers.Main) { callback(result) }
        }
    }
}
