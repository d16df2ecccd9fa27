package app.glide;

import android.content.Context;

import imaging.OptionsBuilder;
import imaging.OptionsSettings;

/**
 * An abstract base class to implement {@link OptionsModule}.
 *
 *
 * @see OptionsModule
 */
public abstract class BaseOptionsModule implements OptionsModule {
    /**
     * Empty, so subclasses that only register components need not override this.
     */
    @Override
    public void applyOptions(Context context, OptionsBuilder builder, OptionsSettings settings) {
        // Default empty impl.
    }
}
