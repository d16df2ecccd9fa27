/*
 * Passes download progress from broadcast intents to a callback: the DownloadStatus serialized
 * under the "progress" extra is read, and intents without it are ignored.
 */
package app.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.qualeren.keyboard.framework.settings.internal.themes.ThemeDownloadService

class ThemeProgressReceiver(
    private val onProgress: (ThemeDownloadService.DownloadStatus) -> Unit
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val progress = intent?.getSerializableExtra("progress") as ThemeDownloadService.DownloadStatus?
        if (progress != null) {
            onProgress(progress)
        }
    }
}
