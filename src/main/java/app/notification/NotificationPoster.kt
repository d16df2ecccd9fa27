/*
 * Turns a NotificationRequest into a posted notification. On API 26+ the channel is registered
 * first, because a notification for a missing channel is not shown. The request's intent then
 * becomes an activity PendingIntent, the notification is built with a text or picture style, and
 * it is posted under the request's id.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.calsara.wrc.keyboard.R
import contentcompat.AppServices
import notificationcompat.BigPictureStyle
import notificationcompat.BigTextStyle
import notificationcompat.NotificationBuilder
import notification.NotificationRequest
import notification.NotificationSender

class NotificationPoster(val context: Context) : NotificationSender {
    override fun send(request: NotificationRequest) {
        // One fixed channel id, so every request lands in the same channel.
        val channelId = "calsara notifications"

        // Channel (API 26+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appName = context.getString(R.string.mocha_keyboard_name)
            val name = context.getString(R.string.mocha_notifications_channel_name, appName)
            val description = context.getString(R.string.mocha_notifications_channel_description, appName)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance)
            channel.description = description

            val manager = AppServices.ServiceLocator.get(context, NotificationManager::class.java) as NotificationManager
            // Creating a channel whose id already exists makes no duplicate; it only updates the
            // name and description, so this can run on every send.
            manager.createNotificationChannel(channel)
        }

        // PendingIntent (API 31+ needs an explicit mutability flag)
        val flags = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means requests whose intents compare equal share
        // one PendingIntent, and the newest extras replace the older ones.
        val pendingIntent = PendingIntent.getActivity(context, 0, request.intent, flags)

        // Build
        val builder = NotificationBuilder(context, channelId).apply {
            notification.icon = R.drawable.mocha_notifications_icon
            setContentTitle(request.title)
            setContentText(request.text)

            val img = request.image
            // Without an image, the expanded view shows the full text; with one, it shows the
            // picture.
            if (img == null) {
                setStyle(BigTextStyle().apply { bigText(request.text) })
            } else {
                setStyle(BigPictureStyle().apply { picture = img })
            }

            contentIntent = pendingIntent
            priority = 0
            setAutoCancel(true)
        }

        // Compat post: NotificationManagerCompat queues notifications flagged for the side channel
        // and posts the others directly.
        run {
            val ctx = context
            val nm = NotificationManagerCompat.from(ctx)
            val id = request.id
            val notification = builder.build()
            // With a null tag, a later request with the same id replaces this notification.
            nm.notify(null, id, notification)
        }
    }
}
