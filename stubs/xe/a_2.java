// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality (android-youtube-player,
// not on the class path) under the shortened name the code uses; the code passes it to listener
// callbacks only.
package xe;

public enum a_2 {
    UNKNOWN, SMALL, MEDIUM, LARGE, HD720, HD1080, HIGH_RES, DEFAULT
}
