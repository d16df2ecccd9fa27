package app.glide;

import android.content.Context;

import imaging.ComponentRegistry;

// Registers components to a {@link ComponentRegistry}.
@Deprecated
public interface ComponentModule {
    /**
     * Implementations add their components to the given registry.
     */
    void registerComponents(Context context, ComponentRegistry registry);
}
