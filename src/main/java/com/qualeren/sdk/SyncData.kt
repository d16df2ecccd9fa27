/*
 * Holds a synced Long and an items count, both shown by toString.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
data class SyncData internal constructor(val synced: Long, val items: Int) {
  override fun toString() = "SyncData(synced=$synced, items=$items)"
}
