package com.qualeren.sdk.events

import androidx.annotation.Keep

/**
 * Represents an event that can be logged by the event tracker
 */
@Keep
abstract class Event(val event: String) {
    /**
     * Internal events always carry the enum's wire name, never a free string.
     */
    constructor(event: MochaEventType) : this(event.event)
}
