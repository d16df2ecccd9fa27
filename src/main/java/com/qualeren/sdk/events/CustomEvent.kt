package com.qualeren.sdk.events

import androidx.annotation.Keep
import com.qualeren.sdk.MochaSdkException

/**
 * Represents a custom event that cannot be logged by the event-tracker automatically.
 */
@Keep
class CustomEvent private constructor(event: String) : Event(event) {

    /**
     * Kept so the factory stays callable by name from client code after shrinking.
     */
    @Keep
    companion object {

        /**
         * Create a custom event. If the event is blank
         * or conflicts with those defined in [MochaEventType], a [MochaSdkException] will
         * be thrown
         */
        @Throws(MochaSdkException::class)
        fun create(event: String): CustomEvent {
            // Blank covers empty, so any whitespace-only name is rejected along with names equal
            // to an internal event, which would otherwise be tracked and stored as that internal
            // event.
            if (event.isEmpty() || event.isBlank() || MochaEventType.values().any { it.matches(event) }) {
                throw MochaSdkException("Invalid event name: $event")
            }
            // Reached only after validation, since the constructor is private.
            return CustomEvent(event)
        }
    }
}
