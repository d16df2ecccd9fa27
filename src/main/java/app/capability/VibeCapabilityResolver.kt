package app.capability

import android.content.ClipDescription
import android.content.Context
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.core.view.inputmethod.EditorInfoCompat
import app.vibes.VibesRepository

/**
 * Decides which of a panel's media types the current editor can take. Types the editor declares
 * are committed inline; the rest of the panel's types can still be shared through an intent.
 */
abstract class VibeCapabilityResolver(val context: Context, val mimeTypes: List<String>) {

    /** The panel's types, in the panel's order, that the editor declares it accepts. */
    open fun filterMimeTypes(editorInfo: EditorInfo): List<String> {
        val accepted = EditorInfoCompat.getContentMimeTypes(editorInfo)
        return mimeTypes.filter { mime -> accepted.any { ClipDescription.compareMimeTypes(mime, it) } }
    }

    /** Null when there is no editor to send to. */
    fun resolve(editorInfo: EditorInfo): VibeCapability? {
        if (editorInfo.inputType == InputType.TYPE_NULL) return null
        return VibeCapability(filterMimeTypes(editorInfo), mimeTypes)
    }

    fun get(editorInfo: EditorInfo): VibeCapability? = resolve(editorInfo)
}

/**
 * The formats a panel may send into one editor: preferred ones are committed inline, fallback ones
 * are shared.
 */
class VibeCapability(val preferredFormats: List<String>, val fallbackFormats: List<String>) {

    /** The first format of the vibe whose type is in [mimeTypes], trying the types in order. */
    fun find(mimeTypes: List<String>, formats: List<VibesRepository.Vibe2.Format>): VibesRepository.Vibe2.Format? {
        for (mime in mimeTypes) {
            formats.firstOrNull { it.mimeType == mime }?.let { return it }
        }
        return null
    }

    fun canCommit(format: VibesRepository.Vibe2.Format) = format.mimeType in preferredFormats
}
