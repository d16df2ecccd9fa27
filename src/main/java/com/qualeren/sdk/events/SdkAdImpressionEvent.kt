/*
 * Ad impression event; handleLoggedEvent stores its advertId and time as params.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep
import com.qualeren.sdk.events.MochaEventType.SDK_AD_IMPRESSION

@Keep
class SdkAdImpressionEvent(
    val advertId: String,

    val time: String
) : Event(SDK_AD_IMPRESSION)
