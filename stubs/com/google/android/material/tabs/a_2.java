// Stand-in for com.google.android.material.tabs.TabIndicatorInterpolator (package-private in Material)
// under the shortened name the code uses; extends the real class. a() is
// calculateIndicatorWidthForTab(), b() is updateIndicatorForOffset(), which TabLayout calls on its
// interpolator, so a subclass's b() takes effect there.
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class a_2 extends TabIndicatorInterpolator {
    public a_2() {
        super();
    }

    // calculateIndicatorWidthForTab
    public static RectF a(TabLayout tabLayout, View tab) {
        return calculateIndicatorWidthForTab(tabLayout, tab);
    }

    // updateIndicatorForOffset
    public void b(TabLayout tabLayout, View startTitle, View endTitle, float offset, Drawable indicator) {
        super.updateIndicatorForOffset(tabLayout, startTitle, endTitle, offset, indicator);
    }

    @Override
    void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float offset, Drawable indicator) {
        b(tabLayout, startTitle, endTitle, offset, indicator);
    }
}
