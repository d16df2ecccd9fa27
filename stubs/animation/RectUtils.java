// Stand-in for com.google.android.material.animation.AnimationUtils under the renamed name that
// tabs.TabIndicatorAnimator uses; lerp hands on to the real class.
package animation;

import com.google.android.material.animation.AnimationUtils;

public final class RectUtils {
    private RectUtils() {
    }

    public static int lerp(int startValue, int endValue, float fraction) {
        return AnimationUtils.lerp(startValue, endValue, fraction);
    }
}
