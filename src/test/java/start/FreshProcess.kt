package start

import androidx.work.impl.WorkManagerImpl
import notifications.ActivationNotificationsExtensions
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Android creates the Application once per process; Robolectric creates it again for every test of one JVM.
 * Before each test's Application, the once-per-process state that its onCreate sets is cleared, as a new
 * process would have it: the activation notifications' single initialization and WorkManager's instance.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ActivationNotificationsExtensions.initialized = false
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
