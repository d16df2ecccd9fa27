/*
 * Narrows the sticker formats, webp and png, to those the current editor accepts. A type is kept
 * if any of the editor's content MIME types matches it under ClipDescription.compareMimeTypes,
 * which understands wildcards. For webp, it is also kept when the editor lists
 * image/webp.wasticker.
 */
package app.vibes4

import android.content.ClipDescription
import android.content.Context
import android.view.inputmethod.EditorInfo
import androidx.core.view.inputmethod.EditorInfoCompat
import app.capability.VibeCapabilityResolver

class StickerMimeFilter(context: Context): VibeCapabilityResolver(context, listOf("image/webp", "image/png")) {
    override fun filterMimeTypes(editorInfo: EditorInfo): List<String> {
        var filteredMimeTypes = ArrayList<String>()
        // An editor that declares no content types gives an empty array, so the result is empty.
        // The result keeps the order of this.mimeTypes.
        val descriptionMimeTypes = EditorInfoCompat.getContentMimeTypes(editorInfo)
        for (mime in this.mimeTypes) {
            // webp is also accepted when the editor declares the .wasticker variant
            if (mime == "image/webp" && descriptionMimeTypes.contains("image/webp.wasticker")) {
                filteredMimeTypes.add(mime)
            } else if (descriptionMimeTypes.any {
                    ClipDescription.compareMimeTypes(mime, it)
                }) {
                filteredMimeTypes.add(mime)
            }
        }
        return filteredMimeTypes
    }
}
