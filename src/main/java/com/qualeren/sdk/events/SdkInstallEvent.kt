package com.qualeren.sdk.events

import androidx.annotation.Keep
import com.qualeren.sdk.events.MochaEventType.SDK_INSTALL

/**
 * Marker for the app's installation, carrying its first install time
 */
@Keep
class SdkInstallEvent(val time: UtcTimestamp) : Event(SDK_INSTALL)
