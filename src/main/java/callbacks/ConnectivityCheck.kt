package callbacks

import android.net.ConnectivityManager
import app.connectivity.ConnectivityMonitor
import app.connectivity.ConnectivityState

/**
 * The check a connectivity monitor's network callback posts: it reads whether a network with
 * internet is up and hands the state to the monitor's stream when it changed since the last check.
 * The first check reports only a connected state (the stream starts from disconnected).
 */
class ConnectivityCheck(
    private val monitor: ConnectivityMonitor,
    // The callback that posts this check; the check itself needs only the monitor.
    @Suppress("UNUSED_PARAMETER") callback: ConnectivityManager.NetworkCallback,
) : Runnable {
    private var wasConnected = false

    override fun run() {
        val connected = monitor.isConnected()
        if (connected != wasConnected) {
            wasConnected = connected
            monitor.stateSubject.onNext(
                if (connected) ConnectivityState.State.Connected else ConnectivityState.State.Disconnected,
            )
        }
    }
}
