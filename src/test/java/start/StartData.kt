package start

import android.app.Service
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A test class's rule: the start data (README: GIFs tagged cool, sticker packs, ...) is served, as the start serves it,
 * to the app's SDK sync, news and social feeds before its tests, and the servers' addresses are cleared after them.
 */
class StartData : ExternalResource() {
    override fun before() {
        System.setProperty("start.data", "src/test/resources/start-data")
        StartApp.serveData()
    }

    override fun after() = listOf("start.data", "calsara.url.sdksync", "calsara.url.sdkconfig", "calsara.url.news", "calsara.url.social").forEach { System.clearProperty(it) }
}

/** Runs each service that the app has started, as Android runs it. */
fun runStartedServices() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.forEach {
    @Suppress("UNCHECKED_CAST")
    Robolectric.buildService(Class.forName(it.component!!.className) as Class<Service>, it).create().startCommand(0, 1)
}
