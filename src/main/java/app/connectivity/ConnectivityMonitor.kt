/*
 * Tracks whether the device has a network with capability 12 and exposes that as an RxJava stream
 * of connectivity states. reset registers networkCallback, and each network gain or loss posts one
 * shared ConnectivityCheck runnable onto handler. isConnected answers synchronously from the
 * active network instead. observeState wraps stateSubject in FilteredState, Tracked and
 * ComponentHost, and all of them share the subscriberCount counter. reset and release register and
 * unregister the same callback object, so calls to them should be paired.
 */
package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import callbacks.ConnectivityCheck
import callbacks.Predicate
import callbacks.SubscriberTracker
import operators.ComponentHost
import operators.FilteredState
import operators.Tracked
import io.reactivex.rxjava3.core.Observable
import subjects.ResultHolder
import support.Schedulers
import app.di2.TaskRunnable
import app.keyboard.support.CounterHost
import java.util.concurrent.atomic.AtomicInteger

class ConnectivityMonitor(context: Context, val handler: Handler) : ConnectivityState, CounterHost {
    val stateSubject = ResultHolder<ConnectivityState.State>()
    val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
    /**
     * Exposed through counter(), so the SubscriberTracker and TaskRunnable built in observeState
     * all read and update this same instance.
     */
    val subscriberCount = AtomicInteger(0)
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // A single instance is created per callback object, because removeCallbacks finds the
        // pending post only by this identity.
        val runnable: Runnable = ConnectivityCheck(this@ConnectivityMonitor, this)

        // Drop any pending check before posting a new one, so bursts of callbacks coalesce.
        override fun onAvailable(network: Network) {
            val handler = this@ConnectivityMonitor.handler
            val runnable = this.runnable
            handler.removeCallbacks(runnable)
            this@ConnectivityMonitor.handler.post(runnable)
        }

        // Uses the same coalescing as onAvailable, so a loss followed quickly by a gain still runs
        // only one check.
        override fun onLost(network: Network) {
            val handler = this@ConnectivityMonitor.handler
            val runnable = this.runnable
            handler.removeCallbacks(runnable)
            this@ConnectivityMonitor.handler.post(runnable)
        }
    }
    /**
     * Matches networks with either of two transport types that also have capability 12, the same
     * capability isConnected tests.
     */
    val networkRequest: NetworkRequest = NetworkRequest.Builder().addTransportType(1).addTransportType(0).addCapability(12).build()

    override fun reset() {
        // Pair this with release; both use this one networkCallback instance.
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun counter(): AtomicInteger {
        return subscriberCount
    }

    override fun isConnected(): Boolean {
        val network = connectivityManager.activeNetwork
        // When there is no active network or its capabilities are unknown, this is null and the
        // result is false.
        val networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities != null && networkCapabilities.hasCapability(12)
    }

    override fun release() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun observeState(): Observable<ConnectivityState.State> {
        // Filters nothing out (Predicate.ANY), counts subscribers through SubscriberTracker, and
        // schedules work on Schedulers.DEFAULT.
        return ComponentHost(Tracked(FilteredState<ConnectivityState.State>(stateSubject, Predicate.ANY), SubscriberTracker(counter(), this), Schedulers.DEFAULT), TaskRunnable(counter(), this))
    }
}
