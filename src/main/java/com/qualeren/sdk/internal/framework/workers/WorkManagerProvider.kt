package com.qualeren.sdk.internal.framework.workers

import android.content.Context
import androidx.work.WorkManager

/**
 * Supplies the [WorkManager] instance for the provided [Context].
 */
internal class WorkManagerProvider(private val context: Context) {
  /**
   * Resolved on every call instead of being cached here.
   */
  fun getWorkManager(): WorkManager = WorkManager.getInstance(context)
}
