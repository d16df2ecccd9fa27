package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.SyncConfigDefaults
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.data.Preferences
import com.qualeren.sdk.internal.framework.data.SyncType

/**
 * Works out when each data type last synced and how long the next config refresh waits: the
 * client config's update interval after the last config sync, at once if it never synced.
 */
internal class SyncDelayCalculator(
    private val preferences: Preferences,
    private val clientConfigRepository: ClientConfigRepository,
) {
    /** When [type] last synced, in UTC milliseconds; null if it never did. */
    fun lastSyncMillis(type: SyncType): Long? = preferences.getSyncPreference(type.syncKey)?.syncUtcTime

    fun refreshDelayMillis(now: Long = System.currentTimeMillis()): Long {
        val last = lastSyncMillis(SyncType.CONFIG) ?: return 0L
        val minutes = clientConfigRepository.getClientConfig().syncConfig.updateIntervalMinutes
            ?: SyncConfigDefaults.updateIntervalMinutes ?: 0L
        return (last + minutes * 60_000L - now).coerceAtLeast(0L)
    }
}
