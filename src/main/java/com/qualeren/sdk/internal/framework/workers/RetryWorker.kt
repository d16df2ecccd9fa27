package com.qualeren.sdk.internal.framework.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * A [androidx.work.Worker] that asks to be retried whenever [doRetryableWork] does not succeed or
 * throws. Once the run attempt count exceeds the "max-retries" input value (1 by default) the work
 * fails instead.
 */
abstract class RetryWorker(
    context: Context,
    workerParams: WorkerParameters,
) : Worker(context, workerParams) {

  final override fun doWork(): Result {
    // Failure takes priority over retry
    if (runAttemptCount > inputData.keyValueMap["max-retries"] as? Int ?: 1) {
      return Result.failure()
    }

    return try {
      // Any result that is not Success, including failure(), becomes retry(), so only the attempt
      // limit ends the work as failed.
      doRetryableWork().takeIf { it is Result.Success } ?: Result.retry()
    } catch (e: Exception) {
      Result.retry()
    }
  }

  /**
   * Subclasses return Success to finish; any other result or a thrown Exception only asks to be
   * retried.
   */
  abstract fun doRetryableWork(): Result
}
