/*
 * Delivers a vibe either through the editor's openUri or through an ACTION_SEND intent.
 * Afterwards, whichever route was taken, it deletes the local file behind the Uri.
 */
package app.vibes2

import android.net.Uri
import app.analytics2.AnalyticsProperties
import app.events.ImeActions
import app.vibes.VibesRepository
import java.io.File

/**
 * Shares vibes with the app being edited.
 */
class VibeSharer(
    private val editor: ImeActions,
    private val intentVibesSender: IntentVibesSender,
    val downloader: ContextHolder,
    val vibesRepo: VibesRepository,
    private val keyboardAnalytics: AnalyticsProperties,
) {
    lateinit var vibe: VibeItem
    
    private fun deleteCachedVibe(uri: Uri) {
        uri.path?.apply {
            File(this).delete()
        }
    }

    fun shareVibe(composingState: Boolean, uri: Uri, format: VibesRepository.Vibe2.Format) {
        try {
            // The editor route is used only while composing. For the WhatsApp package it also
            // needs bit 1073741824 set in imeOptions; every other case falls back to the intent.
            if (composingState && !(editor.getEditorInfo().packageName == "com.whatsapp" && editor.getEditorInfo().imeOptions and 1073741824 != 1073741824)) {
                // For WhatsApp a WebP format is sent as image/webp.wasticker, and every other case
                // keeps the format's own MIME type.
                editor.openUri(
                    uri,
                    if (editor.getEditorInfo().packageName == "com.whatsapp" && format.mimeType == "image/webp") "image/webp.wasticker" else format.mimeType,
                    "",
                    // A downloaded format gets no URL to download; otherwise the vibe's URL is passed.
                    if (format.downloaded) null else Uri.parse(format.url),
                )
            } else {
                intentVibesSender.sendVibe(uri, editor.getEditorInfo().packageName, format.mimeType)
            }
        } finally {
            // This runs in finally, so the cached file is deleted even when sending throws. A Uri
            // with no path is skipped.
            deleteCachedVibe(uri)
        }
    }
}
