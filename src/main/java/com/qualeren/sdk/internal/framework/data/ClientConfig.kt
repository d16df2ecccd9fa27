/*
 * Holds one resolved client configuration and answers per-channel search settings from two
 * optional SearchConfig layers. resolveConfig maps the default channel to the id from
 * channelIdProvider, then findConfig tries the channel search config before the default one,
 * preferring in each the entry stored under overrides for that channel name. The public getters
 * supply fixed fallbacks when no layer gives a value.
 */
package com.qualeren.sdk.internal.framework.data

import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.internal.ScoringDefaults
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig

internal class ClientConfig constructor(
  val defaultChannelName: String,
  val syncConfig: com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SyncConfig,
  val campaignId: String,
  val channelNameOverrides: Map<String, String?>,
  val eventsConfig: com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.EventsConfig,
  val localeTag: String?,
  val searchUrlFormat: String?,
  val defaultSearchConfig: SearchConfig?,
  val channelSearchConfig: SearchConfig?,
  val channelIdProvider: () -> String?,
) {
  /**
   * The getter runs with each candidate SearchConfig as receiver, and the result is null only when
   * every layer and override yields null.
   */
  fun <T> resolveConfig(channel: SearchChannel, getter: SearchConfig.() -> T?): T? {
    if (channel == SearchChannel.defaultChannel) {
      // The default channel is looked up under the provided channel id when there is one
      val resolvedChannel = channelIdProvider() ?: SearchChannel.defaultChannel.name
      return findConfig(resolvedChannel, getter)
    }

    return findConfig(channel.name, getter)
  }

  // Channel search config first, then the default one; in each the channel's override wins
  private fun <T> findConfig(
    channelName: String,
    getter: SearchConfig.() -> T?,
  ): T? = channelSearchConfig
    ?.run {
      // An override whose getter gives null falls back to this layer's own value, and a null for
      // the whole layer falls through to defaultSearchConfig; for example, channel layer null and
      // default layer 5 give 5.
      overrides?.get(channelName)?.let(getter)
        ?: getter()
    }
    ?: defaultSearchConfig?.run {
      overrides?.get(channelName)?.let(getter)
        ?: getter()
    }

  /**
   * A channel counts as enabled unless some layer sets ftsSearch.
   */
  fun isEnabled(channel: SearchChannel) = resolveConfig(channel) { ftsSearch } ?: true

  /**
   * Reads maxBrandsToSearch, or 9 when unset.
   */
  fun getMaxSuggestions(channel: SearchChannel): Int = resolveConfig(
      channel = channel,
      getter = { maxBrandsToSearch },
    ) ?: 9

  fun getMaxAdverts(channel: SearchChannel): Int = resolveConfig(
      channel = channel,
      getter = { maxProductsToSearch },
    ) ?: 9

  /**
   * Reads maxVibesToSearch, or 30 when unset.
   */
  fun getCacheDays(channel: SearchChannel): Int = resolveConfig(
      channel = channel,
      getter = { maxVibesToSearch },
    ) ?: 30

  fun getRankPenaltyConfig(channel: SearchChannel) =
      resolveConfig(channel) { rankPenaltyConfig } ?: ScoringDefaults.RANK_PENALTY
}
