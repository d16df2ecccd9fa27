/*
 * Checks that NotificationPoster.send posts a NotificationRequest through NotificationManager
 * under its notificationId. The posted notification must carry the title and text in its extras,
 * use the calsara notifications channel, cancel itself when tapped and have a content intent built
 * from the request's Intent.
 */
package app.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import notification.NotificationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The sender that the activation reminders and the content updates post through.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPosterTest {

    @Test
    fun postsTheRequestUnderItsIdAndOpensItsIntent() {
        val context = RuntimeEnvironment.getApplication()
        val target = Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/news/1"))

        NotificationPoster(context).send(
            NotificationRequest(title = "Title", content = "Text", intent = target, notificationId = 1)
        )

        // The shadow manager holds posted notifications by id, and 1 is the request's
        // notificationId.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(1)
        assertEquals("Title", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Text", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("calsara notifications", posted.channelId)
        // FLAG_AUTO_CANCEL makes a tap on the notification dismiss it.
        assertTrue(posted.flags and Notification.FLAG_AUTO_CANCEL != 0)
        // savedIntent is the Intent the PendingIntent was built from, and its data URI is compared
        // with the target's.
        assertEquals(target.data, shadowOf(posted.contentIntent).savedIntent.data)
    }
}
