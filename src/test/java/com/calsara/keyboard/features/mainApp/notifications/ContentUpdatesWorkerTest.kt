package com.calsara.keyboard.features.mainApp.notifications

import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.os.Looper
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.activation.OnBoardingPreferences
import app.keyboard.ui.AppComponent
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import servers.FileServer
import servers.NewsFeedServer
import start.SystemSettings
import state.ActivationState

// Runs under the manifest's Application (the app graph, the SDK) against the local news and file servers; the SDK
// has no packs or themes on a fresh install, so only the news post is new.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentUpdatesWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** Runs the worker off the main thread, as WorkManager does (the picture loads block). */
    private fun run() {
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            Executor { it.run() }, WorkManagerTaskExecutor(Executor { it.run() }), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress here") }, ForegroundUpdater { _, _, _ -> error("no foreground here") },
        )
        val result = Executors.newSingleThreadExecutor().submit(Callable { ContentUpdatesWorker(app, params).doWork() })
        while (!result.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(ListenableWorker.Result.success(), result.get(1, TimeUnit.SECONDS))
    }

    @Test
    fun aNewerNewsPostIsAnnouncedOnceTheFirstRunHasRecordedTheContent() {
        // Onboarding finished with the keyboard selected: the worker looks at the content.
        OnBoardingPreferences(app).prefs.edit().putBoolean(ActivationState.FINISHED, true).commit()
        SystemSettings.enableKeyboard()
        SystemSettings.selectKeyboard()
        // A network with internet, which the news client checks before each request.
        SystemSettings.connectToInternet()

        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val images = FileServer()
        val news = NewsFeedServer(AppComponent.privateInstance.campaignId.value)
        System.setProperty("calsara.url.news", news.url)
        try {
            news.addPost("2024-05-01T10:00:00Z", "Old post", images.put("/1.png", png), "https://news.example/1")
            run()
            run()
            // The first run only records what is there, and the second finds nothing new.
            assertTrue(notifications.allNotifications.isEmpty())

            news.addPost("2024-05-02T10:00:00Z", "New post", images.put("/2.png", png), "https://news.example/2")
            run()
            val posted = notifications.getNotification(3)
            assertEquals("New post", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
            assertEquals("https://news.example/2", shadowOf(posted.contentIntent).savedIntent.dataString)
        } finally {
            System.clearProperty("calsara.url.news")
            news.stop()
            images.stop()
        }
    }

    @Test
    fun aNewerNewsPostIsAnnouncedEvenWhenItsPictureCannotBeLoaded() {
        OnBoardingPreferences(app).prefs.edit().putBoolean(ActivationState.FINISHED, true).commit()
        SystemSettings.enableKeyboard()
        SystemSettings.selectKeyboard()
        SystemSettings.connectToInternet()

        val images = FileServer()
        val news = NewsFeedServer(AppComponent.privateInstance.campaignId.value)
        System.setProperty("calsara.url.news", news.url)
        try {
            news.addPost("2024-05-01T10:00:00Z", "Old post", images.url + "/1.png", "https://news.example/1")
            run()
            // The image server has no file at the new post's picture address.
            news.addPost("2024-05-02T10:00:00Z", "New post", images.url + "/2.png", "https://news.example/2")
            run()

            val posted = notifications.getNotification(3)
            assertEquals("New post", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        } finally {
            System.clearProperty("calsara.url.news")
            news.stop()
            images.stop()
        }
    }
}
