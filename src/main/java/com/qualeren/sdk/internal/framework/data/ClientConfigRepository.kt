/*
 * Keeps the current ClientConfig, built once at construction and again on each loadConfig call.
 * loadConfig combines the stored API config with a stored or newly detected locale and hands both
 * to ClientConfigResolver.
 */
package com.qualeren.sdk.internal.framework.data

import com.qualeren.sdk.MochaSdkException

internal class ClientConfigRepository(
  val preferences: Preferences,
  private val rootCampaignId: String,
  private val localeDetector: PreferenceStorage,
) {
  private var clientConfig: ClientConfig? = null

  init {
    loadConfig()
  }

  /**
   * Throws MochaSdkException while no config is held.
   */
  fun getClientConfig(): ClientConfig = clientConfig
      ?: throw MochaSdkException("No client config defined")

  /**
   * Unmapped names and names mapped to null both give defaultChannelName.
   */
  fun getChannelName(channelName: String): String =
      getClientConfig().channelNameOverrides[channelName] ?: getClientConfig().defaultChannelName

  fun loadConfig() {
    val apiConfig = preferences.config
    // A detected locale is stored so later loads reuse it
    val localeTag = localeDetector.source.userLocale.get()
        ?: localeDetector.detectLocale().also { localeDetector.source.userLocale.set(it) }
    clientConfig = ClientConfigResolver().invoke(
      apiConfig = apiConfig,
      rootCampaignId = rootCampaignId,
      userLocale = localeTag,
      defaultChannelOverride = preferences::searchDefaultChannel,
    )
  }
}
