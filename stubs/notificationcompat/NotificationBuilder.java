// Stand-in for androidx.core.app.NotificationCompat.Builder under the renamed name that
// app/notification/NotificationPoster uses. The public fields stand for the Builder's package-private
// mNotification (its icon), mContentIntent and mPriority; build() hands everything on to the real Builder.
package notificationcompat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class NotificationBuilder {
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public int priority;

    private final NotificationCompat.Builder builder;

    public NotificationBuilder(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public NotificationBuilder setStyle(BigTextStyle style) {
        builder.setStyle(style.style);
        return this;
    }

    public NotificationBuilder setStyle(BigPictureStyle style) {
        builder.setStyle(style.style);
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public Notification build() {
        return builder.setSmallIcon(notification.icon)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .build();
    }
}
