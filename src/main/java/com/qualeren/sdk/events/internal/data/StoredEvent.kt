/*
 * One stored event: its ID, name, UTC time, campaign, send status, user ID and payload text.
 */
package com.qualeren.sdk.events.internal.data

import com.qualeren.sdk.events.UtcTimestamp

internal data class StoredEvent(

    @JvmField val eventId: Int,

    @JvmField val name: String,

    @JvmField val timestamp: UtcTimestamp,

    @JvmField val campaignId: String,

    @JvmField val status: EventStatus,

    @JvmField val userId: String,

    @JvmField val payload: String,
)
