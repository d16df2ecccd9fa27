package notification

import android.content.Context
import app.notification.NotificationPoster

/**
 * Posts the app's notifications (activation reminders and content updates).
 */
interface NotificationSender {
    fun send(request: NotificationRequest)
}

fun createNotificationSender(context: Context): NotificationSender = NotificationPoster(context)
