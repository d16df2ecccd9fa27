/*
 * Turns the framework data store's notification stream into read-only LiveData for clients.
 * Building the object subscribes at once, with both subscription and delivery on the
 * SchedulerProvider scheduler, and each notification becomes the new LiveData value; the
 * subscription runs until finalize disposes it.
 */
package com.qualeren.sdk.content

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import com.qualeren.sdk.internal.framework.data.FrameworkDataStore
import coroutines.ResultSubject
import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle
import functions.RxFunctions
import schedulers.SchedulerProvider

/**
 * Entry point for observing new content.
 */
@Keep
class MochaContentSdk internal constructor(
    /**
     * Source of the new-content notifications
     */
    contentNotifier: FrameworkDataStore
) {

    /**
     * [LiveData] emitting the latest [ContentNotification].
     */
    val newContentLiveData: LiveData<ContentNotification> = ResultSubject()

    /**
     * Subscription to the content notifier
     */
    private var disposable: SubscriptionHandle? = null

    init {
        // Each value is written through a cast to ResultSubject, because the declared LiveData
        // type has no public setter.
        disposable = contentNotifier
            .notifications
            .subscribeOn(SchedulerProvider.scheduler())
            .observeOn(SchedulerProvider.scheduler())
            .subscribe(
                { notification ->
                    (newContentLiveData as ResultSubject<ContentNotification>).value = notification
                },
                RxFunctions.ON_ERROR_MISSING,
                RxFunctions.EMPTY_ACTION,
                RxFunctions.EMPTY_CONSUMER
            )
    }

    /**
     * After disposal, no further notifications reach newContentLiveData.
     */
    fun finalize() {
        disposable?.dispose()
    }

    companion object
}
