/*
 * Checks that the push messaging service posts a notification only for a message that carries
 * notification fields, and that the posted notification opens the message's link. Messages are
 * built from a Bundle of string pairs and passed straight to onMessageReceived on a service that
 * Robolectric sets up. The shadow NotificationManager then exposes everything that was posted.
 */
package com.calsara.keyboard.features.firebasePushNotifications

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomFirebaseMessagingServiceTest {

    /**
     * Each pair becomes a string extra in the Bundle that RemoteMessage wraps; RemoteMessage reads
     * the gcm.n. keys as its notification part, with gcm.n.e set to 1 marking the message as one.
     */
    private fun message(vararg pairs: Pair<String, String>) =
        RemoteMessage(Bundle().apply { pairs.forEach { putString(it.first, it.second) } })

    @Test
    fun aNotificationMessageBecomesANotificationThatOpensItsLink() {
        val service = Robolectric.setupService(CustomFirebaseMessagingService::class.java)
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))

        // Data only: nothing is shown.
        service.onMessageReceived(message("open-url-in-browser" to "http://localhost/promo"))
        assertTrue(notifications.allNotifications.isEmpty())

        service.onMessageReceived(
            message(
                "gcm.n.e" to "1",
                "gcm.n.title" to "Hello",
                "gcm.n.body" to "World",
                "open-url-in-browser" to "http://localhost/promo",
            )
        )

        // single fails if the data-only message posted anything, or if the second message posted
        // more than one notification.
        val posted = notifications.allNotifications.single()
        assertEquals("Hello", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("World", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The PendingIntent's shadow returns the Intent it was made from, so the intent's action
        // and data can be compared.
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://localhost/promo", opened.dataString)
    }
}
