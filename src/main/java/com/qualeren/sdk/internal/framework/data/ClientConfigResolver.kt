/*
 * Builds the effective client config by layering a locale-specific override over the API config,
 * then SDK defaults; the override key comes from localeResolver, so a region-only match can still
 * apply.
 */
package com.qualeren.sdk.internal.framework.data

import com.qualeren.sdk.internal.EventsConfigDefaults
import com.qualeren.sdk.internal.SyncConfigDefaults
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig

internal class ClientConfigResolver : (ApiClientConfig?, String, String?, () -> String?) -> ClientConfig {

    override fun invoke(
        apiConfig: ApiClientConfig?,
        rootCampaignId: String,
        userLocale: String?,
        defaultChannelOverride: () -> String?
    ): ClientConfig {
        // Null when there is no API config, no overrides, or the resolved key is absent; the
        // resolver can return the user locale itself, which then may not be a key.
        val localeOverride = apiConfig
            ?.overrides
            ?.let { byLocale ->
                localeResolver(userLocale, byLocale.keys.toList())
                    .let { localeKey -> byLocale[localeKey] }
            }

        // Later maps win: an API "main" entry replaces the root id, and a locale entry replaces
        // both.
        val campaignIds = mapOf("main" to rootCampaignId) +
            (apiConfig?.campaignIds ?: emptyMap()) +
            (localeOverride?.campaignIds ?: emptyMap())

        val syncConfig = localeOverride?.syncConfig
            ?: apiConfig?.syncConfig
            ?: SyncConfigDefaults

        return ClientConfig(
            campaignId = rootCampaignId,
            syncConfig = syncConfig,
            defaultChannelName = campaignIds["main"] ?: rootCampaignId,
            channelNameOverrides = campaignIds,
            eventsConfig = localeOverride?.events ?: apiConfig?.events ?: EventsConfigDefaults,
            localeTag = userLocale,
            searchUrlFormat = localeOverride?.searchUrlFormat ?: apiConfig?.searchUrlFormat,
            defaultSearchConfig = apiConfig?.searchConfig,
            channelSearchConfig = localeOverride?.searchConfig,
            channelIdProvider = defaultChannelOverride
        )
    }
}
