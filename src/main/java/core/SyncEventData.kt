package core

import androidx.work.Data
import androidx.work.workDataOf
import com.qualeren.sdk.internal.framework.data.SyncType

/**
 * The output of a sync worker: the data type it synced and, for a successful sync, whether the
 * data reached the end ref and whether changes were emitted (null where the sync says nothing).
 */
internal fun syncEventData(campaign: SyncType, successful: Boolean?, fromCache: Boolean?): Data =
    workDataOf("campaign-id" to campaign.value, "successful" to successful, "from-cache" to fromCache)
