package keyboard.theme

import android.graphics.drawable.Drawable

/**
 * Draws a theme's [DrawableRef]: a bundled resource, or one of the theme's own images, shapes or
 * colours. Null when the reference can't be drawn.
 */
interface DrawableFactory {
    fun createDrawable(theme: Theme, ref: DrawableRef?): Drawable?
}
