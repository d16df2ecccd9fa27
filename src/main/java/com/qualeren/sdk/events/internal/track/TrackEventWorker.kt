/*
 * Background worker that sends one tracked event and records the outcome on the stored event. It
 * maps its input Data to query params, runs the track call synchronously and reads the response
 * status. A successful response marks the event SUCCESS. A non-success response or any thrown
 * exception resets it to PENDING, and the worker returns failure.
 */
package com.qualeren.sdk.events.internal.track

import android.content.Context
import androidx.work.WorkerParameters
import com.qualeren.sdk.events.internal.data.EventStatus
import com.qualeren.sdk.events.internal.data.EventStatusUpdate
import com.qualeren.sdk.events.internal.data.EventsProxy
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.workers.RetryWorker
import logging.logE

internal class TrackEventWorker(
    context: Context,
    params: WorkerParameters
) : RetryWorker(context, params) {

    private lateinit var trackApi: TrackApi
    private lateinit var proxy: EventsProxy

    override fun doRetryableWork(): Result {

        // Both lateinit fields are set here on every run, before updateStatus reads proxy.
        val eventsComponent = DiComponents.events
        trackApi = eventsComponent.walletServiceProvider.get()
        proxy = eventsComponent.eventStoreProvider.get()

        val params = MapperHolder.mapper(inputData)
        return try {
            if (trackApi.track(params).execute().isSuccessful) {
                updateStatus(EventStatus.SUCCESS)
                Result.success()
            } else {
                updateStatus(EventStatus.PENDING)
                Result.failure()
            }
        } catch (e: Exception) {
            e.logE("Failed to track event")
            updateStatus(EventStatus.PENDING)
            Result.failure()
        }
    }

    private fun updateStatus(status: EventStatus) {
        // A missing "@id", or one of 0 or below, skips the database update. Counted bucket
        // requests are built with event id 0, so they are never marked.
        val id = inputData.getString("@id")?.toInt() ?: 0
        if (id > 0) {
            proxy.database.eventsDao().updateStatus(EventStatusUpdate(id, status))
        }
    }
}
