package com.qualeren.sdk.internal

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig

/**
 * Used until a real sync config arrives: no data version or start reference yet, and an update
 * interval of 1440 minutes, one day.
 */
internal val SyncConfigDefaults = ApiClientConfig.SyncConfig(
    startRef = null,
    updateIntervalMinutes = 1440,
)
