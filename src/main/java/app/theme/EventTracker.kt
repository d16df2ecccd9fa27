/*
 * Loads drawable resources and returns them tinted with one color or with a ColorStateList. Both
 * methods call mutate() before tinting so the tint changes only this drawable and not the constant
 * state shared with other drawables loaded from the same resource.
 */
package app.theme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.keyboard.ui.KeyboardStyleFactory

class EventTracker(
    private val context: Context,
    private val styles: KeyboardStyleFactory
) {

    fun getTintedDrawable(resourceId: Int, color: Int): Drawable {
        val drawable =
            ContextCompat.getDrawable(context, resourceId)!!.mutate()
        drawable.setTint(color)
        return drawable
    }

    fun getTintedDrawableWithList(resourceId: Int, colors: ColorStateList): Drawable {
        val drawable =
            ContextCompat.getDrawable(context, resourceId)!!.mutate()
        drawable.setTintList(colors)
        return drawable
    }
}
