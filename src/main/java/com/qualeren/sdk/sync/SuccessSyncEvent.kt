/*
 * Event for a successful sync of one SyncType, carrying two nullable flags, didUpdateRecords and
 * didUploadFile.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.SyncType

internal class SuccessSyncEvent(
    val campaignId: SyncType,
    val didUpdateRecords: Boolean?,
    val didUploadFile: Boolean?
) : SyncEvent {
    override fun toString(): String {
        return campaignId.toString() + " (Success)"
    }
}
