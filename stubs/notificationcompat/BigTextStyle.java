// Stand-in for androidx.core.app.NotificationCompat.BigTextStyle under the renamed name that
// app/notification/NotificationPoster uses; bigText hands on to the real style, which
// NotificationBuilder.setStyle passes to the real Builder.
package notificationcompat;

import androidx.core.app.NotificationCompat;

public class BigTextStyle {
    final NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();

    public BigTextStyle bigText(CharSequence text) {
        style.bigText(text);
        return this;
    }
}
