// Stand-in for com.google.android.material.color.MaterialColors under the renamed name that
// app/elevation uses; hands on to the real class.
package app.util;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

public final class ChildViewFinder {
    private ChildViewFinder() {
    }

    public static int getInt(Context context, int colorAttributeResId, int defaultValue) {
        return MaterialColors.getColor(context, colorAttributeResId, defaultValue);
    }
}
