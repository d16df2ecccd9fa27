package com.qualeren.sdk

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.qualeren.sdk.internal.DiComponents
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import servers.SdkEventsServer
import servers.SdkSyncServer
import start.SystemSettings
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Starts the SDK as the Application does, against the sync and events server replacements on this
 * machine: the client config (campaign "campaign-1", channel "default") and the records put in
 * [sync] are what its sync finds.
 */
object SdkTestEnvironment {
    lateinit var sync: SdkSyncServer
    lateinit var events: SdkEventsServer
    private lateinit var work: ExecutorService

    val context: Context get() = RuntimeEnvironment.getApplication()

    fun start(clientConfig: String = CLIENT_CONFIG, data: SdkSyncServer.() -> Unit = {}) {
        sync = SdkSyncServer().apply {
            putObject("config/campaign-1", "config-1", "[$clientConfig]")
            data()
        }
        events = SdkEventsServer()
        System.setProperty("calsara.url.sdksync", sync.url + "/")
        System.setProperty("calsara.url.sdkconfig", sync.url + "/")
        System.setProperty("calsara.url.sdkevents", events.url + "/")
        org.robolectric.shadows.ShadowLog.stream = System.out
        if (timber.log.Timber.treeCount == 0) timber.log.Timber.plant(timber.log.Timber.DebugTree())
        // Each test has its own application; WorkManager is a process-wide singleton.
        // A validated network and a full battery, which the sync and upload work wait for.
        SystemSettings.connectToInternet()
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL))
        WorkManagerImpl.setDelegate(null)
        work = Executors.newSingleThreadExecutor()
        WorkManager.initialize(context, Configuration.Builder().setExecutor(work).build())
        MochaSdk.start(context, MochaSdkConfig("campaign-1", installVariant = "test"))
        // The main thread runs what the start posted to it, as it does on a device.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun stop() {
        // Work still running would finish in the next test, against this test's Application and receivers: it is
        // cancelled, and this test waits for the work's thread, WorkManager's own and the main looper to drain.
        val workManager = WorkManagerImpl.getInstance(context)
        workManager.cancelAllWork().result.get()
        work.submit {}.get(10, TimeUnit.SECONDS)
        val drained = CountDownLatch(1)
        workManager.workTaskExecutor.serialTaskExecutor.execute { drained.countDown() }
        drained.await(10, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        sync.stop()
        events.stop()
    }

    /** Runs the main looper until [done], for at most [seconds]. */
    fun waitUntil(seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** Runs [block] off the main thread, as the SDK's database requires. */
    fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    internal fun <T> database(block: (com.qualeren.sdk.internal.framework.database.Database) -> T): T =
        offMain { block(DiComponents.database.database().database) }

    const val CLIENT_CONFIG = """{"client_name": "calsara", "sync_config": {"data_version": "1", "start_ref": "start"},
        "search_config": {"fts_search": true, "max_brands_to_search": 5, "min_brands_search_length": 3},
        "search_url_format": "https://search.example/?q=%s",
        "events": {"enabled": true, "custom": ["app.opened"]}}"""
}
