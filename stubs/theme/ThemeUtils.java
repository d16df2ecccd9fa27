// Stand-in for com.google.android.material.resources.MaterialAttributes under the renamed name that
// app/elevation uses; hands on to the real class.
package theme;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static boolean getBoolean(Context context, int attributeResId, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attributeResId, defaultValue);
    }
}
