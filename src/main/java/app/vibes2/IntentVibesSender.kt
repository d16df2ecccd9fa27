/*
 * Shares a Uri with another app by launching an ACTION_SEND activity that carries it as
 * EXTRA_STREAM with the given MIME type.
 */
package app.vibes2

import android.content.Context
import android.content.Intent
import android.net.Uri

class IntentVibesSender(
    private val context: Context
) {

    fun sendVibe(uri: Uri, packageName: String?, mimeType: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            // Starting an activity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // A null package leaves the choice of receiving app to the system.
            setPackage(packageName)
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        context.startActivity(intent)
    }
}
