package com.qualeren.sdk.events

import androidx.annotation.Keep
import com.qualeren.sdk.events.MochaEventType.SDK_DATABASE_UPGRADE

/**
 * Marker for a database upgrade
 */
@Keep
class SdkDatabaseUpgradeEvent(

    /**
     * Sent as the `utm_content` value of this event.
     */
    val utmContent: String,

    /**
     * The previous version, if any
     */
    val from: String?,

    /**
     * The new version
     */
    val to: String
) : Event(SDK_DATABASE_UPGRADE)
