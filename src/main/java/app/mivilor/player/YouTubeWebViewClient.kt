package app.mivilor.player

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Hands every link the YouTube player page tries to open to [YoutubeController.onExternalLinkClicked].
 */
class YouTubeWebViewClient(private val player: YoutubeController) : WebViewClient() {

    /**
     * Returning true keeps every navigation out of the player; onExternalLinkClicked must be
     * assigned first or lateinit throws.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        player.onExternalLinkClicked.invoke(url)
        return true
    }
}
