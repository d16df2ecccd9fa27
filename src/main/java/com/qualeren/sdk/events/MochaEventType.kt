package com.qualeren.sdk.events

import androidx.annotation.Keep

/**
 * Represents all the events that can be logged internally by the SDK
 */
@Keep
enum class MochaEventType(val event: String) {
    /**
     * An error that occurred within the SDK
     */
    SDK_ERROR("sdk.error"),

    /**
     * Fired once with the app's first install time
     */
    SDK_INSTALL("sdk.install"),

    /**
     * Fired once on the first run
     */
    SDK_FIRST_RUN("sdk.first-run"),

    /**
     * Wire names here are what allow and deny lists and stored rows refer to, so renaming one
     * changes which events pass filtering.
     */
    SDK_DATABASE_UPGRADE("sdk.database.upgrade"),

    SDK_AD_IMPRESSION("sdk.ad.impression"),

    /**
     * @see SdkQuickLinksShownEvent
     */
    SDK_QUICKLINKS_SHOWN("quicklinks_shown"),

    /**
     * @see SdkSearchPerformedEvent
     */
    SDK_SEARCH_PERFORMED("searches_performed"),

    /**
     * @see SdkResultsShownEvent
     */
    SDK_RESULTS_SHOWN("search_results_shown");

    /**
     * Exact, case-sensitive comparison; "SDK.ERROR" does not match "sdk.error".
     */
    fun matches(event: String) = this.event == event

    companion object {
        /**
         * @return the found [MochaEventType] from the given [String] value
         */
        fun fromEvent(event: String): MochaEventType? =
            values().firstOrNull { it.event == event }
    }

    /**
     * Returns the wire name, so string templates and joinToString print e.g. "sdk.error".
     */
    override fun toString() = event
}
