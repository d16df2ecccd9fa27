package notification

import android.content.Intent
import android.graphics.Bitmap

/**
 * One notification to post: its text, an optional picture, the intent a tap opens, and its id (a
 * request with the id of a shown notification replaces it).
 */
class NotificationRequest(
    contentTitle: String,
    contentText: String? = null,
    contentImage: Bitmap? = null,
    val intent: Intent,
    notificationId: Int,
) {
    val title: String = contentTitle
    val text: String? = contentText
    val image: Bitmap? = contentImage
    val id: Int = notificationId

    constructor(title: String, content: String, intent: Intent, notificationId: Int) :
        this(title, content, null, intent, notificationId)
}
