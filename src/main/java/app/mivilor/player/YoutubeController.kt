/*
 * Plays YouTube videos through a YouTubePlayerView inflated from a layout, whose inner WebView
 * client is replaced so link clicks reach onExternalLinkClicked. loadVideo stores the item and
 * either handles it at once or waits, registered as a PlayerInitListener, until onInit receives a
 * player; onInit then loads the video id and applies the stored play-when-ready flag. The player
 * reference is kept so later setPlayWhenReady and stop calls reach it.
 */
package app.mivilor.player

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.player.PlayerInitListener
import app.utils.layoutInflater
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.miviLor.internal.MiviLorContract
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class YoutubeController(private val context: Context) : VideoPlayerView, PlayerInitListener {

    /**
     * Stored so a player that arrives later in onInit gets the latest flag; until then the
     * null-safe calls below do nothing.
     */
    private var playWhenReady = true
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
        if (playWhenReady) {
            youTubePlayer?.g()
        } else {
            youTubePlayer?.d()
        }
    }

    private val playerViewLazy = lazy {
        val root =
            context.layoutInflater().inflate(R.layout.mocha_social_hub_youtube, null)
        root as YouTubePlayerView

        // Hack code to override inner WebViewClient
        (root.getChildAt(0) as ViewGroup).run {
            (getChildAt(0) as WebView).webViewClient = YouTubeWebViewClient(this@YoutubeController)
        }

        root
    }

    override fun getView(): View {
        return playerViewLazy.value
    }

    override fun loadVideo(item: MiviLorContract.ItemView) {
        // Assigned before anything else because onInit reads it and returns without it.
        videoData = item
        val playerView = playerViewLazy.value
        val helper = playerView.p
        // If helper.s is set, helper.p goes to onInit right away; otherwise this controller is
        // added to helper.u.
        if (helper.s) {
            onInit(helper.p)
        } else {
            helper.u.add(this)
        }
    }

    private var youTubePlayer: YouTubePlayer? = null
    private var videoData: MiviLorContract.ItemView? = null

    override fun onInit(youTubePlayer: YouTubePlayer) {
        // Returns without storing the player when no item is pending, for example after stop
        // cleared it; an item with no youtubeVideoId still stores the player and applies the flag.
        val item = videoData ?: return
        item.youtubeVideoId?.let { videoId ->
            youTubePlayer.f(videoId, 0f)
        }
        this.youTubePlayer = youTubePlayer
        if (playWhenReady) {
            youTubePlayer.g()
        } else {
            youTubePlayer.d()
        }
    }

    override fun stop() {
        youTubePlayer?.b()
        // Clearing the item makes a later onInit call return without loading anything.
        videoData = null
    }

    lateinit var onExternalLinkClicked: (String) -> Unit
}
