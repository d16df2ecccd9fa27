package app.mivilor.player

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Hands every link the Twitch player page tries to open to [TwitchController.onExternalLinkClicked].
 */
class ExternalLinkWebViewClient(private val player: TwitchController) : WebViewClient() {

    /**
     * Returning true keeps every navigation out of the WebView; onExternalLinkClicked must be
     * assigned first or lateinit throws.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        player.onExternalLinkClicked.invoke(url)
        return true
    }
}
