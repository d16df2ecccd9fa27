package start

import androidx.startup.AppInitializer
import androidx.work.impl.ExecutionListener
import androidx.work.impl.WorkManagerImpl
import app.logs.LogsFeature
import app.tracing.TracingFeatureFactory
import core.FeatureBase
import com.qualeren.sdk.ml.MochaMlSdk
import core.ServiceRegistry
import notifications.ActivationNotificationsExtensions
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Android creates the Application once per process; Robolectric creates it again for every test of one JVM.
 * Before each test's Application, the once-per-process state that its onCreate sets is cleared, as a new
 * process would have it: the activation notifications' single initialization, WorkManager's instance and
 * the ML SDK's models, and the logs and tracing features' setup (so that each is set up for this test's
 * Application and intake), and the startup initializers' record of what they have run.
 * The previous test's WorkManager may still finish a work in this test: its scheduler would then stop watching
 * the battery on that test's Application, whose receivers are gone, so it is first detached from its processor.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ActivationNotificationsExtensions.initialized = false
        WorkManagerImpl.getInstance()?.let { old ->
            old.schedulers.filterIsInstance<ExecutionListener>().forEach(old.processor::removeExecutionListener)
        }
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        MochaMlSdk::class.java.getDeclaredField("initialized").apply { isAccessible = true }.set(MochaMlSdk, false)
        ServiceRegistry.textClassifierFactory = null
        ServiceRegistry.recommenderFactory = null
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val initialized = FeatureBase::class.java.getDeclaredField("initialized").apply { isAccessible = true }
        listOf(LogsFeature, TracingFeatureFactory).forEach { (initialized.get(it) as AtomicBoolean).set(false) }
    }
}
