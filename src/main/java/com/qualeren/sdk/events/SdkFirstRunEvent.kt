package com.qualeren.sdk.events

import androidx.annotation.Keep
import com.qualeren.sdk.events.MochaEventType.SDK_FIRST_RUN

/**
 * Marker for showing that the app had been opened for the first time
 * on the device, which is initiated when this event is triggered.
 */
@Keep
class SdkFirstRunEvent(val time: UtcTimestamp) : Event(SDK_FIRST_RUN)
