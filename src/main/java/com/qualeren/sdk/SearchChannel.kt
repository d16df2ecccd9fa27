/*
 * Names a search channel; equality is by name, so SearchChannel("default") equals defaultChannel.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep data class SearchChannel(val name: String) {
  companion object {
    @JvmField
    val defaultChannel = SearchChannel("default")

    /**
     * Java reads this through the static getter vibesSdkChannel().
     */
    @JvmStatic
    @get:JvmName("vibesSdkChannel")
    val vibesSdkChannel = SearchChannel("vibes_sdk")

    @Keep
    @JvmStatic
    @get:JvmName("shopSdkChannel")
    val shopSdkChannel = SearchChannel("shop_sdk")
  }
}
