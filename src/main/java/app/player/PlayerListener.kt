/*
 * Declares the callbacks a player reports to: readiness, API changes, state, errors, quality and
 * rate changes, and progress values such as the current second, duration, loaded fraction and
 * video id, each call receiving the player instance.
 */
package app.player

import xe.a_2
import xe.b_2
import xe.c_2
import xe.d_2
import xe.e_2

interface PlayerListener {
    fun onApiChange(youTubePlayer: e_2)

    fun onCurrentSecond(youTubePlayer: e_2, second: Float)

    fun onError(youTubePlayer: e_2, error: c_2)

    fun onPlaybackQualityChanged(youTubePlayer: e_2, playbackQuality: a_2)

    fun onPlaybackRateChanged(youTubePlayer: e_2, playbackRate: b_2)

    fun onReady(youTubePlayer: e_2)

    fun onStateChanged(youTubePlayer: e_2, state: d_2)

    fun onVideoDuration(youTubePlayer: e_2, duration: Float)

    fun onVideoId(youTubePlayer: e_2, videoId: String)

    fun onVideoLoadedFraction(youTubePlayer: e_2, loadedFraction: Float)
}
