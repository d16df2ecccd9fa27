/*
 * Plays Twitch videos in a WebView that loads the Twitch embed player page. The WebView is created
 * lazily on the first call to loadVideo, getView or stop, with JavaScript enabled, a generated
 * view id, and a client that hands every navigation to onExternalLinkClicked, which must be
 * assigned before the page opens a link.
 */
package app.mivilor.player

import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.qualeren.keyboard.miviLor.internal.MiviLorContract

class TwitchController(private val context: Context) : VideoPlayerView {
    private val webViewLazy = lazy {
        WebView(context).apply {
            webViewClient = ExternalLinkWebViewClient(this@TwitchController)
            settings.javaScriptEnabled = true
            id = View.generateViewId()
        }
    }

    override fun loadVideo(item: MiviLorContract.ItemView) {
        val videoId = Uri.parse(item.url).lastPathSegment
        // The video id is the last path segment of the item url, so a url ending in "/videos/123"
        // loads video=v123.
        webView.loadUrl("https://player.twitch.tv/?allowfullscreen=false&parent=streamernews.example.com&video=v${videoId}")
    }

    /**
     * The flag has no effect on this player.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {}

    private val webView: WebView by webViewLazy

    override fun getView(): View {
        return webView
    }

    override fun stop() {
        // Loading a blank page replaces the player page while keeping the same WebView for the
        // next loadVideo.
        webView.loadUrl("about:blank")
    }

    lateinit var onExternalLinkClicked: (String) -> Unit
}
