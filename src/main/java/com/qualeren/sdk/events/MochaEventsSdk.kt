package com.qualeren.sdk.events

import android.content.Context
import androidx.annotation.Keep
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest
import com.qualeren.sdk.events.internal.EventWorker
import com.qualeren.sdk.events.internal.data.EventDataStore
import com.qualeren.sdk.events.internal.data.EventStatus
import com.qualeren.sdk.events.internal.data.EventsProxy
import com.qualeren.sdk.events.internal.data.StoredEvent
import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.data.Preferences
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider
import com.qualeren.sdk.internal.localZoneId
import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle
import ioschedulers.BackgroundSchedulers
import timber.log.Timber as Logger
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import subjects.ResultHolder
import java.util.concurrent.TimeUnit

/**
 * Entrypoint for all Event-Tracking related functionality.
 */
@Keep
class MochaEventsSdk internal constructor(
    private val context: Context,
    private val preferences: Preferences,
    private val clientConfigLoader: ClientConfigRepository,
    private val proxy: EventsProxy,
    private val adapter: EventDataStore,
    private val workerLauncher: WorkManagerProvider
) {

    /**
     * Both enqueue calls use this name with REPLACE, so calling startEventTracking again swaps the
     * existing schedule rather than adding a second worker.
     */
    companion object {
        internal const val EVENT_WORKER_UNIQUE_NAME = "event-worker"
    }

    /**
     * Can be used by the client to handle events before they are processed
     * by the SDK, and stored in the local DB. If set, any events that are tracked
     * in the SDK will be delivered to the client via this block instead of being
     * processed internally.
     */
    var customSdkEventHandler: ((Event) -> Unit)? = null

    /**
     * Can be used by the client to handle any exception thrown from within the SDK.
     */
    var customSdkExceptionHandler: ((Throwable) -> Unit)? = null

    /**
     * Subject through which tracked events are passed on to be stored
     */
    private val logEventSubject = ResultHolder<Event>()

    /**
     * Disposable for [logEventSubject]
     */
    private val eventDisposable: SubscriptionHandle

    /**
     * Tracks which, if any, internal events have been opted-out of
     */
    private var optOutEvents: Set<MochaEventType> = emptySet()
        /**
         * Replaces the whole set; opting out of one event later drops any earlier opt-outs.
         */
        private set(value) {
            field = value
            Logger.i("Opt out of events: ${value.joinToString()}")
        }

    /**
     * Set of all possible internal events
     */
    private val mochaEvents: Set<String> =
        MochaEventType.values().map { it.event }.toSet()

    /**
     * Internal events plus the configured allow list, minus the configured
     * deny list and the opted-out events.
     */
    private fun computeAllowedEvents(): Set<String> {
        // Read on every call so config changes take effect on the next tracked event.
        val allow = clientConfigLoader.getClientConfig().eventsConfig.custom.orEmpty()
        val deny = clientConfigLoader.getClientConfig().eventsConfig.disallowed.orEmpty()
        val optOut = optOutEvents.map { it.event }.toSet()
        // Deny and opt-out always win: an event in both allow and deny is dropped, e.g.
        // ({sdk.error} + {a}) - ({a}) = {sdk.error}.
        return (mochaEvents + allow) - (deny + optOut)
    }

    init {
        eventDisposable = logEventSubject
            .subscribeOn(BackgroundSchedulers.IO)
            .observeOn(BackgroundSchedulers.IO)
            .subscribe(
                { event ->
                    try {
                        handleLoggedEvent(event)
                    } catch (e: Exception) {
                        handleEventError(e)
                    }
                },
                ::handleEventError
            )
    }

    fun finalize() {
        eventDisposable.dispose()
    }

    internal fun optOutOfTrackingEvents(events: Set<MochaEventType>) {
        optOutEvents = events
    }

    /**
     * Basic logic for starting work tasks. There is currently only one worker.
     */
    internal fun startEventTracking() {
        // Runs every 12 hours; a failed run retries after 1 hour, doubling each time.
        val interval = Duration.ofHours(12L)
        val backoff = Duration.ofHours(1L)
        val request: WorkRequest = PeriodicWorkRequest.Builder(
            EventWorker::class.java,
            interval.toMillis(),
            TimeUnit.MILLISECONDS
        )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                backoff.toMillis().coerceIn(10_000L, 18_000_000L),
                TimeUnit.MILLISECONDS
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresCharging(false)
                    .setRequiresBatteryNotLow(false)
                    .build()
            )
            .setInputData(Data.Builder().putInt("max-retries", 2).build())
            .build()
        // The request built above is always periodic, so only the first branch runs as written.
        when (request) {
            is PeriodicWorkRequest -> workerLauncher.getWorkManager()
                .enqueueUniquePeriodicWork(EVENT_WORKER_UNIQUE_NAME, ExistingPeriodicWorkPolicy.REPLACE, request)
            is OneTimeWorkRequest -> workerLauncher.getWorkManager()
                .enqueueUniqueWork(EVENT_WORKER_UNIQUE_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }

    /**
     * Used to track errors. If [customSdkExceptionHandler] has been set, then the [throwable] is
     * passed to it. Otherwise, it is converted to a [SdkErrorEvent] and tracked.
     */
    internal fun trackError(throwable: Throwable) {
        // A set handler consumes the error fully; it is then not tracked as an event.
        customSdkExceptionHandler?.let {
            it.invoke(throwable)
        } ?: run {
            trackEvent(SdkErrorEvent(throwable))
        }
    }

    internal fun trackInitialEvents() {
        trackInstallEvent()
        trackFirstRunEvent()
    }

    private fun trackInstallEvent() {
        // Null marks never recorded, so the install event is sent once per stored preferences.
        if (preferences.installTime.get() == null) {
            context.packageManager.getPackageInfo(context.packageName, 0x80)
                .let {
                    val firstInstall = it.firstInstallTime
                    // Stored before tracking, so a disabled or filtered event is still never
                    // retried.
                    preferences.installTime.set(firstInstall)
                    trackEvent(SdkInstallEvent(UtcTimestamp(firstInstall)))
                }
        }
    }

    private fun trackFirstRunEvent() {
        if (preferences.firstRunTime.get() == null) {
            // Same once-only rule as install: the stored time gates later calls.
            System.currentTimeMillis().let {
                preferences.firstRunTime.set(it)
                trackEvent(SdkFirstRunEvent(UtcTimestamp(it)))
            }
        }
    }

    /**
     * Use this to log custom (client-defined) event.
     *
     * @see [CustomEvent] for details/restrictions on the event
     */
    fun trackEvent(event: CustomEvent) = trackEvent(event as Event)

    /**
     * Any events that are tracked within the SDK or app come through here.
     *
     * @see Event
     * @see MochaEventType
     * @see logEventSubject
     */
    internal fun trackEvent(event: Event) {
        when {
            clientConfigLoader.getClientConfig().eventsConfig.enabled -> {
                // The allowed set is recomputed per event, so opt-outs and config changes apply
                // immediately.
                if (event.event in computeAllowedEvents()) {
                    Logger.i("Track allowed event: ${event.event}")
                    /**
                     * If a custom event handler is set, deliver it the event to be
                     * consumed externally instead of processing it inside the SDK
                     */
                    if (customSdkEventHandler?.invoke(event) == null) {
                        logEventSubject.onNext(event)
                    }
                } else {
                    Logger.i("Won't track disallowed event: ${event.event}")
                }
            }
            else -> Logger.w("Cannot log event: ${event.event} - event tracking is disabled.")
        }
    }

    /**
     * Cancel any work that was enqueued under the older worker tags
     */
    internal fun cancelLegacyWork() {
        // Tags used by earlier worker scheduling; cancelling them keeps stale workers from running
        // alongside the unique one.
        val nonUniqueWorkEventsTags = listOf(
            "Event-Tracking",
            "UserActivity-Event",
            "com.qualeren.sdk.internal.framework.events.EventWorker",
            "com.qualeren.sdk.internal.repository.events.DailyEventWorker"
        )

        nonUniqueWorkEventsTags.forEach {
            workerLauncher.getWorkManager().cancelAllWorkByTag(it)
        }
    }

    /**
     * Process new event and store it in DB
     */
    private fun handleLoggedEvent(event: Event) {
        // Runs database inserts and preference reads, so it must stay on the IO scheduler.
        assertNotMainThread()
        Logger.i("Tracking event :: ${event.event}")

        val timestamp = UtcTimestamp(System.currentTimeMillis())
        val params = mutableMapOf<String, String>()
        when (event) {
            is SdkErrorEvent -> params["message"] = event.error.message ?: ""
            is SdkInstallEvent -> params["time"] = event.time.toMillisString()
            is SdkFirstRunEvent -> params["time"] = event.time.toMillisString()
            is SdkDatabaseUpgradeEvent -> {
                params["utm_content"] = event.utmContent
                params["to"] = event.to
                event.from?.let { params["from"] = it }
            }
            is SdkAdImpressionEvent -> {
                params["id"] = event.advertId
                params["time"] = event.time
            }
            is SdkQuickLinksShownEvent, is SdkSearchPerformedEvent, is SdkResultsShownEvent -> {
                params["default_channel"] = adapter.clientConfigLoader.getClientConfig().defaultChannelName
            }
        }

        val eventName = event.event
        val clientId = adapter.clientConfigLoader.getClientConfig().campaignId
        val status = EventStatus.PENDING
        val sessionStore = adapter.eventUserId
        val lastSessionTime = sessionStore.createdTimePreference.get()
        // A session expires at the end of the day on which it was last stamped
        var sessionExpired = true
        if (lastSessionTime != null) {
            // Example: last stamp at 15:00 local on day D gives sessionEnd 23:59:59.999999999 on
            // D, so any event from midnight on starts a new session.
            val sessionEnd = ZonedDateTime.ofInstant(Instant.ofEpochMilli(lastSessionTime), localZoneId)
                .plusHours(24L)
                .withHour(0)
                .withMinute(0)
                .withSecond(0)
                .withNano(0)
                .minusNanos(1L)
            // Comparing instants, so the UTC zone here does not shift the result.
            sessionExpired = ZonedDateTime.now(ZoneOffset.UTC).isAfter(sessionEnd)
        }
        val sessionId = if (sessionExpired) {
            sessionStore.resetUserId()
        } else {
            // A missing stored id within a live session also yields a fresh one.
            sessionStore.userIdPreference.get() ?: sessionStore.resetUserId()
        }
        val payload = adapter.payloadAdapter.toJson(params)

        // Id 0 lets the database assign the key; every event starts PENDING for the worker to
        // send.
        val storedEvent = StoredEvent(0, eventName, timestamp, clientId, status, sessionId, payload)
        proxy.database.eventsDao().insert(storedEvent)
    }
}

/**
 * Just log the error
 */
fun handleEventError(throwable: Throwable) {
    // Errors here are only logged, so the events passing through are lost and not re-tracked.
    Logger.e(throwable, "Error in logEventSubject")
}
