package com.qualeren.sdk.events

import androidx.annotation.Keep
import com.qualeren.sdk.events.MochaEventType.SDK_ERROR

/**
 * A [Throwable] occurred within the SDK. Only the message of [error]
 * is sent with this event
 */
@Keep
class SdkErrorEvent(val error: Throwable) : Event(SDK_ERROR)
