/*
 * Hook for adjusting an options builder, given a context and settings.
 */
package app.glide;

import android.content.Context;

import imaging.OptionsBuilder;
import imaging.OptionsSettings;

@Deprecated
public interface OptionsModule {
    void applyOptions(Context context, OptionsBuilder builder, OptionsSettings settings);
}
