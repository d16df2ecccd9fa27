// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate (android-youtube-player,
// not on the class path) under the shortened name the code uses; the code passes it to listener
// callbacks only.
package xe;

public enum b_2 {
    UNKNOWN, RATE_0_25, RATE_0_5, RATE_1, RATE_1_5, RATE_2
}
