/*
 * Restricts a capability resolver to the looping MP4 and GIF MIME types.
 */
package app.vibes3

import android.content.Context
import app.capability.VibeCapabilityResolver

class GifMediaFilter(context: Context) :
    VibeCapabilityResolver(context, listOf("video/x.looping_mp4", "image/gif")) {

}
