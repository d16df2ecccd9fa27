package com.qualeren.sdk.internal

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig

/**
 * Fallback used when no events config is supplied: event tracking stays on with no custom or
 * disallowed events.
 */
internal val EventsConfigDefaults = ApiClientConfig.EventsConfig(
    enabled = true,
    custom = emptySet(),
    disallowed = emptySet(),
)
