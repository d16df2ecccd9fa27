/*
 * Event for a failed sync of one SyncType, labelled " (Failed)" in toString.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.SyncType

internal class FailedSyncEvent(
    val campaignId: SyncType
) : SyncEvent {
    override fun toString(): String {
        return campaignId.toString() + " (Failed)"
    }
}
