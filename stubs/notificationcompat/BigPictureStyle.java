// Stand-in for androidx.core.app.NotificationCompat.BigPictureStyle under the renamed name that
// app/notification/NotificationPoster uses; setting picture hands the bitmap on to the real style's
// bigPicture, which NotificationBuilder.setStyle passes to the real Builder.
package notificationcompat;

import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public class BigPictureStyle {
    final NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
    private Bitmap picture;

    public Bitmap getPicture() {
        return picture;
    }

    public void setPicture(Bitmap picture) {
        this.picture = picture;
        style.bigPicture(picture);
    }
}
