/*
 * Event for a cancelled sync of one SyncType, labelled " (Cancelled)" in toString.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.SyncType

internal class CancelledSyncEvent(
    val campaignId: SyncType
) : SyncEvent {
    override fun toString(): String {
        return campaignId.toString() + " (Cancelled)"
    }
}
