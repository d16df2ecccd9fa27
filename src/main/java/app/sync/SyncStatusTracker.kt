/*
 * Keeps a list of sync callbacks and observes the SDK's sync status LiveData through an
 * EventConsumer built from this tracker.
 */
package app.sync

import androidx.lifecycle.Observer
import app.events.EventConsumer
import app.keyboard.support.SdkBridge
import app.listeners.ConnectionCallbacks
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.SyncStatus

class SyncStatusTracker(private val mochaSdk: SdkBridge, @JvmField val countOf: (SyncStatus) -> Int): ConnectionCallbacks  {

	@Suppress("UNCHECKED_CAST")
	private val statusObserver: Observer<SyncStatus> = EventConsumer(this) as Observer<SyncStatus>
	@JvmField val listeners = mutableListOf<() -> Unit>()

	override fun removeListener(callback: () -> Unit) {
		listeners -= callback
	}

	override fun addListener(callback: () -> Unit) {
		// A new callback runs at once if the current status already has a count above zero, and
		// only then is it added to the list.
		val initialStatus = MochaSdk.syncStatusLiveData().value
		if (initialStatus != null && countOf(initialStatus) > 0) callback()
		listeners += callback
	}

	override fun resubscribe() {
		// Removing the observer first keeps repeated resubscribe calls from stacking
		// registrations.
		MochaSdk.syncStatusLiveData().removeObserver(statusObserver)
		MochaSdk.syncStatusLiveData().observeForever(statusObserver)
	}

}
