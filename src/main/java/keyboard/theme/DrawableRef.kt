package keyboard.theme

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.resources.Resource

/**
 * A drawable slot of a theme: a bundled drawable resource, or the theme's own image, shape or
 * colour versions.
 */
class DrawableRef(val resource: Int?, val graphics: Resource.Asset?) {

    /**
     * The drawable of the current theme, or the [default] drawable resource when the theme's
     * graphics can't be drawn.
     */
    fun getValue(default: Int): Drawable {
        val context = ThemeContext.context
        resource?.let { return ContextCompat.getDrawable(context, it)!! }
        if (graphics != null) {
            ThemeContext.drawableFactory.createDrawable(ThemeContext.repository.getCurrentTheme(), this)?.let { return it }
        }
        return ContextCompat.getDrawable(context, default)!!
    }

    companion object {
        @JvmStatic
        fun create(resource: Int) = DrawableRef(resource, null)
    }
}
