// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
// (android-youtube-player, not on the class path) under the shortened name the code uses, with the
// calls the social hub's player makes: f loads a video from a start second, g plays, d pauses and
// b stops.
package xe;

public interface e_2 {
    void b();

    void d();

    void f(String videoId, float startSeconds);

    void g();
}
