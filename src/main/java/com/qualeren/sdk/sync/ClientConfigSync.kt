/*
 * Runs the full sync for client configuration. It fetches the client's config list, keeps the
 * first entry, saves it into the repository's preferences and reloads the config from there.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.sync.api.QuickLinkConfigApi
import extensions.executeAndGetBody

internal class ClientConfigSync(
    isLogFullSyncLimitEnabled: () -> Boolean,
) : FullSyncJob(SyncType.CONFIG, isLogFullSyncLimitEnabled) {
    lateinit var syncDataApi: QuickLinkConfigApi
    lateinit var clientConfigLoader: ClientConfigRepository

    init {
        DiComponents.sync.inject(this)
    }

    override fun saveFullData(clientId: String, locale: String) {
        syncLog.logEvent("Perform full sync for client config")

        // A null body or an empty list ends the sync here, before any preference is written.
        val clientConfig = syncDataApi.fetchClientConfig(clientId).executeAndGetBody()
            ?.firstOrNull() ?: return

        helper.storePreference("", locale, null)

        // The config is assigned first so that loadConfig reads the new value.
        clientConfigLoader.preferences.config = clientConfig
        clientConfigLoader.loadConfig()
    }
}
