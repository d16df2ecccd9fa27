/*
 * Turns incoming Firebase push messages that carry a notification payload into a system
 * notification, and logs refreshed registration tokens. The tap action comes from the message
 * data: it opens a URL when one is given and otherwise opens the activity that ActivityResolver
 * returns. The notification channel id is read once, then used both to build the notification and
 * to register the channel on Android O and later.
 */
package com.calsara.keyboard.features.firebasePushNotifications

import app.events.ActivityResolver
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.keyboard.support.AppLog
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calsara.wrc.keyboard.R

class CustomFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val messageNotification = message.notification

        // Messages that carry only a data payload have no notification part, so they are skipped
        // and nothing is shown.
        if (messageNotification != null) {
            val notificationData = message.data

            // Open in Browser (if exists)
            val intent =
                try {
                    // The URL is read from the data map under the key "open-url-in-browser"; data
                    // is only consulted after a notification payload is present.
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(notificationData["open-url-in-browser"]),
                    )
                } catch (_: Throwable) {
                    // Reached when the data has no usable URL or the view intent can't be built;
                    // the fallback opens the activity that ActivityResolver resolves.
                    Intent(
                        this,
                        ActivityResolver.activityClass(),
                    )
                }.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // FLAG_IMMUTABLE is required for PendingIntents on recent API levels. FLAG_ONE_SHOT
            // lets the intent fire at most once.
            val pendingIntent =
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT,
                )

            // The same id must name the channel created below, or on Android O and later the
            // builder would point at a channel that doesn't exist.
            val channelId =
                getString(R.string.firebase_push_notifications_default_channel_id)
            val defaultSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder =
                NotificationCompat.Builder(this, channelId)
                    .apply {
                        setSmallIcon(R.drawable.mocha_push_notification_icon)
                        setColor(
                            getColor(
                                R.color.mocha_firebase_push_notifications_icon_color,
                            ),
                        )
                        // A missing title or body is left as an empty line.
                        setContentTitle(messageNotification.title.orEmpty())
                        setContentText(messageNotification.body.orEmpty())
                        // The notification is dismissed once the user taps it.
                        setAutoCancel(true)
                        setSound(defaultSoundUri)
                        setContentIntent(pendingIntent)
                    }

            // Every message is posted with notification id 0, so a new message replaces any
            // earlier one that is still shown.
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE)
                    as NotificationManager

            // Support Android O (Oreo) and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id is already registered adds no second channel, so
                // this runs safely on every message.
                val channel =
                    NotificationChannel(
                        channelId,
                        "Remote Notifications",
                        NotificationManager.IMPORTANCE_DEFAULT,
                    )

                notificationManager.createNotificationChannel(
                    channel,
                )
            }

            // Show Notification
            notificationManager.notify(
                0,
                notificationBuilder.build(),
            )
        }
    }

    /**
     * The token is only logged; nothing here stores it or sends it anywhere.
     */
    override fun onNewToken(token: String) {
        AppLog.debug("New Token: $token")
    }
}
