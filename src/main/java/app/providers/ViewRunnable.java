/*
 * Wraps one of three deferred UI actions in a Runnable, so it can be posted and run later. The
 * constructor overload picks the action, and the int it takes is read differently by each action:
 * a pager position, a keyboard page or a volume.
 */
package app.providers;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.analytics2.AnalyticsTracker;
import app.analytics3.KeyboardSession;

import kotlin.jvm.internal.Intrinsics;

import webplayer.VolumeWebView;

public final class ViewRunnable implements Runnable {
    // 0: advance the banner, 1: report the shown screen, 2: set the player volume
    public final int kind;
    public final Object target;

    /**
     * Sets kind 2; index is the volume passed to the page script.
     */
    public ViewRunnable(VolumeWebView target, int index) {
        this.kind = 2;
        this.target = target;
        this.index = index;
    }

    /**
     * Sets kind 0; index is the pager position to advance from.
     */
    public ViewRunnable(ViewPagerAutoscroll target, int index) {
        this.kind = 0;
        this.target = target;
        this.index = index;
    }

    /**
     * Sets kind 1; index is the keyboard page to report.
     */
    public ViewRunnable(KeyboardSession target, int index) {
        this.kind = 1;
        this.target = target;
        this.index = index;
    }

    public final int index;

    @Override
    public final void run() {
        switch(this.kind){
            case 0:
                ViewPagerAutoscroll autoscroll = (ViewPagerAutoscroll) target;
                int current = this.index;

                Intrinsics.checkNotNullParameter(autoscroll, "this$0");
                // The position was captured at construction, so a run that fires late still moves
                // to index + 1 rather than one past the pager's current item; the true flag
                // animates the scroll.
                autoscroll.viewPager.setCurrentItem(current + 1, true);
                return;
            case 1:
                KeyboardSession session = (KeyboardSession) target;
                int value = this.index;

                Intrinsics.checkNotNullParameter(session, "this$0");
                // Nothing is reported while the keyboard is hidden, nor for a page that
                // forAnalytics maps to null.
                if (session.keyboardVisible) {
                    AnalyticsScreen analyticsScreen = AnalyticsScreen.Companion.forKeyboardPage(value);
                    if (analyticsScreen != null) {
                        // A page matching the last reported screen is skipped. currentScreen
                        // changes only after an event is sent, so switching pages back and forth
                        // reports each change once.
                        if (!Intrinsics.areEqual(session.currentScreen, analyticsScreen)) {
                            AnalyticsTracker analytics = session.analytics;
                            AnalyticsEvent analyticsEvent = new AnalyticsEvent("ui_screen_shown", android.util.Log.INFO);
                            analyticsEvent.putString("name", analyticsScreen.name);
                            String type = analyticsScreen.type;
                            if (type != null) {
                                analyticsEvent.putString("type", type);
                            }
                            analytics.trackEvent(analyticsEvent);
                            session.currentScreen = analyticsScreen;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                VolumeWebView webView = (VolumeWebView) target;
                int volumeToCall = this.index;
                Intrinsics.checkNotNullParameter(webView, "this$0");
                // For example index 40 loads "javascript:setVolume(40)", which calls setVolume
                // inside the page with that number.
                webView.loadUrl("javascript:setVolume(" + volumeToCall + ')');
                return;
        }
    }
}
