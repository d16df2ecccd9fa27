/*
 * Pairs an event ID with the status it should be given.
 */
package com.qualeren.sdk.events.internal.data

internal class EventStatusUpdate(
    @JvmField val eventId: Int,
    @JvmField val status: EventStatus,
)
