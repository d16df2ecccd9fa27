package com.qualeren.sdk.internal.framework.api

/**
 * The base addresses of the SDK's servers. Each is a setting, the system property
 * calsara.url.<name>, so that runs and tests point it at this machine; the code names no address
 * for these servers, so the defaults are placeholders.
 */
internal class ApiBaseUrls {
    @JvmField val configBaseUrl: String = System.getProperty("calsara.url.sdkconfig", "https://config.sdk.example/")
    @JvmField val syncBaseUrl: String = System.getProperty("calsara.url.sdksync", "https://sync.sdk.example/")
    @JvmField val eventsBaseUrl: String = System.getProperty("calsara.url.sdkevents", "https://events.sdk.example/")
    @JvmField val walletBaseUrl: String = System.getProperty("calsara.url.sdkwallet", "https://wallet.sdk.example/")
}
