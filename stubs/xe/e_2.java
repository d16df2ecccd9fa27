// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
// (android-youtube-player, not on the class path) under the shortened name the code uses; the code
// only passes it to listener callbacks, so it declares no members.
package xe;

public interface e_2 {
}
