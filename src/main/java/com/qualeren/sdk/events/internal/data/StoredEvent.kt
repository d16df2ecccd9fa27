package com.qualeren.sdk.events.internal.data

import com.qualeren.sdk.events.UtcTimestamp

/**
 * One row of the events table, with its send status and payload string.
 */
internal data class StoredEvent(

    val eventId: Int,

    val name: String,

    val timestamp: UtcTimestamp,

    val campaignId: String,

    val status: EventStatus,

    val userId: String,

    val payload: String,
)
