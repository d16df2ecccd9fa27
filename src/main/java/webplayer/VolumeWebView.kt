package webplayer

import android.content.Context
import android.webkit.WebView

/**
 * The web player's view: its page's setVolume script is called through [loadUrl].
 */
class VolumeWebView(context: Context) : WebView(context)
