// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
// (android-youtube-player, not served by the registry): a plain player that shows the video's embed
// page in a WebView, the view's first child holding it as its first child. p is that holder: s says
// the player is ready (at once here), p is the player and u the callbacks waiting for it. The embed
// page's address is the setting calsara.url.youtube_embed.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.player.PlayerInitListener;

import java.util.LinkedHashSet;
import java.util.Set;

public class YouTubePlayerView extends FrameLayout {
    public final Holder p;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        p = new Holder(context);
        addView(p, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static final class Holder extends FrameLayout {
        public boolean s = true;
        public final Player p;
        public final Set<PlayerInitListener> u = new LinkedHashSet<>();

        Holder(Context context) {
            super(context);
            p = new Player(context);
            addView(p, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static final class Player extends WebView implements xe.e_2 {
        Player(Context context) {
            super(context);
            getSettings().setJavaScriptEnabled(true);
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        @Override
        public void f(String videoId, float startSeconds) {
            loadUrl(System.getProperty("calsara.url.youtube_embed", "https://www.youtube.com/embed/")
                    + videoId + "?enablejsapi=1&start=" + (int) startSeconds);
        }

        @Override
        public void g() {
            evaluateJavascript("document.querySelector('video') && document.querySelector('video').play()", null);
        }

        @Override
        public void d() {
            evaluateJavascript("document.querySelector('video') && document.querySelector('video').pause()", null);
        }

        @Override
        public void b() {
            loadUrl("about:blank");
        }
    }
}
