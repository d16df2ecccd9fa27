/*
 * Base for modules that both set options and register components; each hook does nothing unless
 * overridden.
 */
package app.glide;

import android.content.Context;

import imaging.ComponentRegistry;

public abstract class BaseGlideModule extends BaseOptionsModule implements ComponentModule {
    @Override
    public void registerComponents(Context context, ComponentRegistry registry) {
        // Default empty impl.
    }
}
