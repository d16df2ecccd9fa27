/*
 * Implements every PlayerListener callback with an empty body, so a subclass overrides only the
 * events it cares about and the rest are silently ignored. Being abstract, it must be subclassed
 * before use, even when nothing is overridden.
 */
package app.player

import xe.a_2
import xe.b_2
import xe.c_2
import xe.d_2
import xe.e_2

abstract class PlayerListenerAdapter : PlayerListener {
    override fun onApiChange(youTubePlayer: e_2) {
    }

    override fun onCurrentSecond(youTubePlayer: e_2, second: Float) {
    }

    override fun onError(youTubePlayer: e_2, error: c_2) {
    }

    override fun onPlaybackQualityChanged(youTubePlayer: e_2, playbackQuality: a_2) {
    }

    override fun onPlaybackRateChanged(youTubePlayer: e_2, playbackRate: b_2) {
    }

    override fun onReady(youTubePlayer: e_2) {
    }

    override fun onStateChanged(youTubePlayer: e_2, state: d_2) {
    }

    override fun onVideoDuration(youTubePlayer: e_2, duration: Float) {
    }

    override fun onVideoId(youTubePlayer: e_2, videoId: String) {
    }

    override fun onVideoLoadedFraction(youTubePlayer: e_2, loadedFraction: Float) {
    }
}
