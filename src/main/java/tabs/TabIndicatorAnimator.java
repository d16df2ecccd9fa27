/*
 * Animates a tab indicator drawable between two tabs, using different easing on each edge so the
 * indicator stretches and then contracts instead of sliding rigidly. Only the left and right
 * bounds change; top and bottom are kept from the drawable's current bounds.
 */
package tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.a_2;

import com.google.android.material.animation.AnimationUtils;

public class TabIndicatorAnimator
extends a_2 {
    /**
     * Computes 1 - cos(f·π/2), which is 0 at f=0, 1 at f=1 and about 0.29 at f=0.5, so the motion
     * starts slowly.
     */
    public static float easeInSine(float f) {
        double d = -1.0 * Math.cos(f * 3.141592653589793 / 2.0);
        return (float)(d += 1.0);
    }

    @Override
    public void b(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF startBounds = a_2.a(tabLayout, view);
        RectF endBounds = a_2.a(tabLayout, view2);
        float leftFraction;
        float rightFraction;
        // When moving right, the left edge uses the slow curve and the right edge the faster sine;
        // moving left swaps them, so the leading edge always moves first. Example: going from
        // 0–100 to 200–300 at f=0.5 gives bounds of about 59–241.
        if (startBounds.left < endBounds.left) {
            leftFraction = TabIndicatorAnimator.easeInSine(f);
            rightFraction = (float)Math.sin((double)f * 3.141592653589793 / 2.0);
        } else {
            leftFraction = (float)Math.sin((double)f * 3.141592653589793 / 2.0);
            rightFraction = TabIndicatorAnimator.easeInSine(f);
        }
        drawable.setBounds(AnimationUtils.lerp((int)startBounds.left, (int)endBounds.left, leftFraction), drawable.getBounds().top,
                AnimationUtils.lerp((int)startBounds.right, (int)endBounds.right, rightFraction), drawable.getBounds().bottom);
    }
}
