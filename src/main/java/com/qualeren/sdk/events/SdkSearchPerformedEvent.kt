/*
 * Event typed SDK_SEARCH_PERFORMED, kept through code shrinking by @Keep.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
class SdkSearchPerformedEvent : Event(MochaEventType.SDK_SEARCH_PERFORMED)
