package core

import androidx.work.Data
import androidx.work.workDataOf
import com.qualeren.sdk.internal.framework.data.SyncType

/**
 * The output of a sync worker: the data type it synced and, for a successful sync, whether its
 * diff reached the end ref ("diff-finished") and whether it was the type's initial sync (null
 * where the sync says nothing). A diff that stopped short is followed by the next one.
 */
internal fun syncEventData(campaign: SyncType, successful: Boolean?, fromCache: Boolean?): Data =
    workDataOf("campaign-id" to campaign.value, "diff-finished" to successful, "initial-sync" to fromCache)
