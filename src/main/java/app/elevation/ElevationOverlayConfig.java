/*
 * Reads the elevation-overlay theme attributes and the display density from one context at
 * construction; all fields are final, so a theme change needs a new instance.
 */
package app.elevation;

import android.content.Context;

import com.calsara.wrc.keyboard.R;

import app.util.ChildViewFinder;
import theme.ThemeUtils;

/**
 * Elevation overlay attributes read from the context's theme.
 */
public class ElevationOverlayConfig {

    /**
     * Math.round of 5.1000000000000005 gives the long 5, which the cast keeps as the int 5.
     */
    public static final int ACCENT_OVERLAY_ALPHA = (int) Math.round(5.1000000000000005);

    /** See {@link R.attr#elevationOverlayEnabled}. */
    public final boolean elevationEnabled;

    /** See {@link R.attr#elevationOverlayColor}. */
    public final int overlayColor;

    /** See {@link R.attr#elevationOverlayAccentColor}. */
    public final int accentColor;

    /** See {@link R.attr#colorSurface}. */
    public final int surfaceColor;

    /** See {@link android.content.res.Resources#getDisplayMetrics()}. */
    public final float density;

    public ElevationOverlayConfig(Context context) {
        // Missing attributes fall back to false for the flag and 0 for each color.
        elevationEnabled = ThemeUtils.getBoolean(context, R.attr.elevationOverlayEnabled, false);
        overlayColor = ChildViewFinder.getInt(context, R.attr.elevationOverlayColor, 0);
        accentColor = ChildViewFinder.getInt(context, R.attr.elevationOverlayAccentColor, 0);
        surfaceColor = ChildViewFinder.getInt(context, R.attr.colorSurface, 0);
        density = context.getResources().getDisplayMetrics().density;
    }
}
