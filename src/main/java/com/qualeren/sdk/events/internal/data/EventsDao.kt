/*
 * Operations for reading, inserting and changing the statuses of stored events.
 */
package com.qualeren.sdk.events.internal.data

internal interface EventsDao {

    fun getEventsByStatus(status: EventStatus, timestamp: Long): List<StoredEvent>

    fun insert(event: StoredEvent): Long

    fun updateStatus(statusUpdate: EventStatusUpdate)

    fun updateStatuses(statusUpdates: List<EventStatusUpdate>)

    fun markStatusBefore(status: EventStatus, beforeTime: Long)
}
