/*
 * Event typed SDK_RESULTS_SHOWN, kept through code shrinking by @Keep.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
class SdkResultsShownEvent : Event(MochaEventType.SDK_RESULTS_SHOWN)
