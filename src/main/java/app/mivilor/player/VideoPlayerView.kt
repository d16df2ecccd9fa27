/*
 * Common contract for the Twitch and YouTube controllers: load an item, expose a view, set the
 * play-when-ready flag, stop.
 */
package app.mivilor.player

import android.view.View
import com.qualeren.keyboard.miviLor.internal.MiviLorContract

interface VideoPlayerView {
    fun loadVideo(item: MiviLorContract.ItemView)
    fun getView(): View
    fun setPlayWhenReady(playWhenReady: Boolean)
    fun stop()
}
