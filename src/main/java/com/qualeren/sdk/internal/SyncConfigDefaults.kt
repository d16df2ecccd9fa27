package com.qualeren.sdk.internal

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig

/**
 * Placeholder values used until a real sync config arrives; an interval of 1440 minutes is one
 * day.
 */
internal val SyncConfigDefaults = ApiClientConfig.SyncConfig(
    profileId = "0",
    secret = "YOUR_SYNC_SECRET",
    interval = 1440,
)
