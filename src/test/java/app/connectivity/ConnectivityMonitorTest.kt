/*
 * Checks that ConnectivityMonitor registers a network callback with ConnectivityManager only while
 * its state stream has a subscriber. It also checks that a network with the internet capability,
 * once available, is reported as Connected. The shadow manager holds the registered callbacks, so
 * the test can count them and call onAvailable on one directly.
 */
package app.connectivity

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectivityMonitorTest {

    @Test
    fun anAvailableNetworkReachesTheSubscriberWhileItListens() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork!!
        // The active network is given the internet capability, which is the state the test expects
        // the monitor to report as Connected.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        val monitor = ConnectivityMonitor(app, Handler(Looper.getMainLooper()))

        val states = monitor.observeState().test()
        // The first subscriber registers the network callback.
        assertEquals(1, shadowOf(manager).networkCallbacks.size)
        shadowOf(manager).networkCallbacks.first().onAvailable(network)
        // The monitor was given a main-looper Handler. Idling that looper runs whatever the
        // callback posted before the values are checked.
        shadowOf(Looper.getMainLooper()).idle()
        states.assertValues(ConnectivityState.State.Connected)

        // The last one leaving unregisters it.
        states.dispose()
        assertEquals(0, shadowOf(manager).networkCallbacks.size)
    }
}
