package com.qualeren.sdk.internal

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig

/**
 * Fallback used when no events config is supplied: web attribution tracking stays on with no host
 * filtering.
 */
internal val EventsConfigDefaults = ApiClientConfig.EventsConfig(
    trackWebAttribution = true,
    includedHosts = emptyList(),
    excludedHosts = emptyList(),
)
