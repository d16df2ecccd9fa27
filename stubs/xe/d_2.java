// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState (android-youtube-player,
// not on the class path) under the shortened name the code uses; the code passes it to listener
// callbacks only.
package xe;

public enum d_2 {
    UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED
}
