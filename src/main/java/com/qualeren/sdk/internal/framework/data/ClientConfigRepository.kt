package com.qualeren.sdk.internal.framework.data

import com.qualeren.sdk.MochaSdkException

internal class ClientConfigRepository(
  private val preferences: Preferences,
  private val rootCampaignId: String,
  private val localeDetector: Source,
) {
  private var clientConfig: ClientConfig? = null

  init {
    loadConfig()
  }

  /**
   * Throws if loadConfig has not left a config, though init always calls it.
   */
  fun getClientConfig(): ClientConfig = clientConfig
      ?: throw MochaSdkException("No client config defined")

  /**
   * A name with no override, or one mapped to null, gets the default channel name.
   */
  fun getChannelName(channelName: String): String =
      getClientConfig().channelNameOverrides[channelName] ?: getClientConfig().defaultChannelName

  /**
   * Calling again rebuilds the config from current preferences, replacing the held instance.
   */
  fun loadConfig() {
    val apiConfig = preferences.apiConfig()
    // A detected locale is stored so later loads reuse it
    val localeTag = localeDetector.source.localePref.get()
        ?: localeDetector.detectLocale().also { localeDetector.source.localePref.set(it) }
    // The channel id is read through the provider each time a default-channel lookup happens, so
    // later preference changes take effect without reloading.
    clientConfig = ClientConfigMapper().mapConfigToClient(
      clientConfig = apiConfig,
      rootCampaignId = rootCampaignId,
      localeTag = localeTag,
      channelIdProvider = preferences::defaultChannelOverride,
    )
  }
}
