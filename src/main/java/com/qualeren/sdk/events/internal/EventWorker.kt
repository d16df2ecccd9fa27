/*
 * Runs as a WorkManager job that sends stored events in groups. It takes the event store, worker
 * factory and Moshi from DiComponents.events, marks events older than a cutoff as successful, and
 * moves pending events to sending. It then groups them with BucketerHolder.bucketer, turns each
 * group into a request with EventRequestBuilder and enqueues one TrackEventWorker per request.
 * Statuses are written before any worker is enqueued.
 */
package com.qualeren.sdk.events.internal

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.qualeren.sdk.events.MochaEventType
import com.qualeren.sdk.events.internal.data.EventStatus
import com.qualeren.sdk.events.internal.data.EventStatusUpdate
import com.qualeren.sdk.events.internal.data.EventsProxy
import com.qualeren.sdk.events.internal.track.BucketerHolder
import com.qualeren.sdk.events.internal.track.TrackParams as EventRequest
import com.qualeren.sdk.events.internal.track.EventRequestBuilder
import com.qualeren.sdk.events.internal.track.TrackEventWorker
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.workers.RetryWorker
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider
import com.qualeren.sdk.internal.utcZone
import com.squareup.moshi.Moshi
import futures.b_2
import java.util.concurrent.TimeUnit
import zj.f_2
import zj.g_2
import zj.v_2

/**
 * Marks stale events as successful, retrieves pending events from the database, marks them as
 * sending and launches a [TrackEventWorker] for each bundle of events.
 */
internal class EventWorker(
    context: Context,
    params: WorkerParameters,
) : RetryWorker(context, params) {

    /**
     * Assigned at the start of doRetryableWork; reading them earlier throws
     * UninitializedPropertyAccessException, and launchWorkers needs workerLauncher already set.
     */
    lateinit var proxy: EventsProxy
    lateinit var workerLauncher: WorkManagerProvider
    lateinit var moshi: Moshi

    override fun doRetryableWork(): ListenableWorker.Result {
        val diComponents = DiComponents.events

        proxy = diComponents.eventStoreProvider.get()
        workerLauncher = diComponents.workerFactory
        moshi = diComponents.moshi
        val dao = proxy.database.eventsDao()

        // mark events created before the cutoff as successful
        val cutoff = v_2.N(utcZone).S(-2L)
        // Runs before the pending query, so old events receive SUCCESS before pending events are
        // read.
        dao.markStatusBefore(
            status = EventStatus.SUCCESS,
            beforeTime = g_2.z(cutoff.A(), cutoff.p.q.s).E(),
        )
        // fetch pending events from the database
        val pendingEventsDao = proxy.database.eventsDao()
        val pendingEvents = pendingEventsDao.getEventsByStatus(EventStatus.PENDING, System.currentTimeMillis())

        // update fetched events' statuses to sending, the database upgrade event is marked as
        // successful instead
        pendingEventsDao.updateStatuses(
            pendingEvents.map { event ->
                EventStatusUpdate(
                    event.eventId,
                    if (MochaEventType.SDK_DATABASE_UPGRADE.matches(event.name)) {
                        // Only the stored status differs for the upgrade event: it stays in
                        // pendingEvents and is still passed to the bucketer below.
                        EventStatus.SUCCESS
                    } else {
                        EventStatus.SENDING
                    },
                )
            },
        )

        // group events
        val eventBundles = BucketerHolder.bucketer(pendingEvents)
        // build requests for send event workers
        val trackEventRequests = EventRequestBuilder(moshi)(eventBundles)
        // launch a worker for each bundle
        launchWorkers(trackEventRequests)

        // Success is returned whenever nothing throws, whether or not any events were pending.
        return ListenableWorker.Result.success()
    }

    /**
     * Each request becomes its own OneTimeWorkRequest, so each bundle is retried on its own.
     */
    private fun launchWorkers(requests: Iterable<EventRequest>) {
        requests.forEach { request ->
            val backoffDelay = f_2.e(6L)
            // Data.Builder.build throws IllegalStateException if the serialized data exceeds
            // WorkManager's Data size limit.
            val workerParams = Data.Builder().putAll(request.params).build()
            val builder = OneTimeWorkRequest.Builder(TrackEventWorker::class.java)
            // The initial delay is clamped to the range from WorkRequest.MIN_BACKOFF_MILLIS to
            // MAX_BACKOFF_MILLIS.
            builder.setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                backoffDelay.k().coerceIn(WorkRequest.MIN_BACKOFF_MILLIS, WorkRequest.MAX_BACKOFF_MILLIS),
                TimeUnit.MILLISECONDS,
            )
            val constraintsBuilder = b_2.a_2()
            constraintsBuilder.a = NetworkType.CONNECTED
            constraintsBuilder.b = true
            constraintsBuilder.c = false
            builder.setConstraints(b_2(constraintsBuilder))
            // The "event" tag lets these jobs be looked up or cancelled together through
            // WorkManager.
            builder.addTag("event")
            // "max-retries" is put after the copied params, so it replaces any param with that
            // key.
            builder.setInputData(
                Data.Builder()
                    .putAll(workerParams)
                    .putInt("max-retries", 3)
                    .build(),
            )
            workerLauncher.getWorkManager().enqueue(builder.build())
        }
    }
}
