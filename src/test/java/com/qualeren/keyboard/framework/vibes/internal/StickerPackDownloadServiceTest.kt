/*
 * Drives StickerPackDownloadService under Robolectric and checks the statuses it publishes for a
 * download and for a removal. Each test sets the service's static repository or packCleaner. It
 * then calls startDownload or removePack, reads the resulting start request back from the shadow
 * application, and passes it to run. run registers a status observer, creates the service and
 * delivers the command. It then pumps the main looper until a Downloaded or Removed status arrives
 * or fifty rounds pass, and it unregisters the observer on every path.
 */
package com.qualeren.keyboard.framework.vibes.internal

import android.app.Application
import android.content.Intent
import app.vibes.VibesRepository
import com.qualeren.keyboard.framework.vibes.internal.StickerPackDownloadService.PackStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

// These run under a plain Application: what it tests needs nothing that CalsaraApplication starts.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickerPackDownloadServiceTest {

    /** A repository whose pack download reports half, then completes. */
    private fun repository() = Proxy.newProxyInstance(
        VibesRepository::class.java.classLoader, arrayOf(VibesRepository::class.java)
    ) { _, method, _ ->
        check(method.name == "getDownloadProgress")
        // The lambda calls onNext with 0.5 and then onComplete, which the download test expects to
        // see as Downloading(0.5) followed by Downloaded.
        qg.b_2<Float> { it.onNext(0.5f); it.onComplete() }
    } as VibesRepository

    /**
     * Returns every status the observer saw, in arrival order. The observer is registered before
     * the service is built so no early status is lost, and the finally block removes it even when
     * the service throws, so a later test does not collect this one's statuses.
     */
    private fun run(intent: Intent): List<PackStatus> {
        val context = RuntimeEnvironment.getApplication()
        val statuses = mutableListOf<PackStatus>()
        StickerPackDownloadService.observeStatus(context) { statuses.add(it) }
        try {
            Robolectric.buildService(StickerPackDownloadService::class.java, intent).create().startCommand(0, 1)
            // At most fifty rounds of 20 ms of looper time plus 20 ms of real sleep, about two
            // seconds in all. The real sleep gives work on other threads time to post back before
            // the next idle.
            repeat(50) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
                // Stops at the first terminal status. If none arrives, the partial list is
                // returned, so the assertion shows what was seen.
                if (statuses.lastOrNull() is PackStatus.Downloaded || statuses.lastOrNull() is PackStatus.Removed) return statuses
                Thread.sleep(20)
            }
            return statuses
        } finally {
            StickerPackDownloadService.unobserveStatus(context)
        }
    }

    @Test
    fun downloadReportsProgressThenDownloaded() {
        StickerPackDownloadService.repository = repository()
        val context = RuntimeEnvironment.getApplication()
        // The start request is read back from the shadow application so run starts the service
        // with exactly that intent.
        StickerPackDownloadService.startDownload(context, "cats")
        val intent = shadowOf(context).nextStartedService

        // Expects a Downloading status at 0 before the repository's 0.5, then Downloaded once the
        // stream completes.
        assertEquals(
            listOf(PackStatus.Downloading(0f, "cats"), PackStatus.Downloading(0.5f, "cats"), PackStatus.Downloaded("cats")),
            run(intent),
        )
    }

    @Test
    fun removalCleansThePackThenReportsRemoved() {
        val cleaned = mutableListOf<String>()
        // The cleaner records the pack id that the removal path hands it.
        StickerPackDownloadService.packCleaner = { cleaned.add(it) }
        val context = RuntimeEnvironment.getApplication()
        StickerPackDownloadService.removePack(context, "cats")

        // A removal reports only Removed, with no progress statuses in between.
        assertEquals(listOf(PackStatus.Removed("cats")), run(shadowOf(context).nextStartedService))
        assertEquals(listOf("cats"), cleaned)
    }
}
