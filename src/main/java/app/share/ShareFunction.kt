package app.share

import android.net.Uri
import app.capability.VibeCapability
import app.vibes.VibesRepository
import app.vibes2.VibeSharer
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Sends the downloaded file of the sharer's current vibe: committed into the editor when the
 * editor takes its format, shared through an intent otherwise.
 */
class ShareFunction(
    private val sharer: VibeSharer,
    private val type: VibesRepository.ContentType,
    private val capability: VibeCapability,
) : Function<Uri, CompletableSource> {

    override fun apply(uri: Uri): CompletableSource {
        val format = sharer.vibe.format
        return ng.b_2 { sharer.shareVibe(capability.canCommit(format), uri, format) }
    }
}
