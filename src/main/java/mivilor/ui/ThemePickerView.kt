/*
 * Lets a presenter set the picker's button, preview and border switch, and close it.
 */
package mivilor.ui

import android.graphics.drawable.Drawable

interface ThemePickerView {

    val isBorderSwitched: Boolean

    fun setButtonEnabled(enabled: Boolean)

    fun close()

    fun setPreviewImage(drawable: Drawable?)

    fun setBorderSwitched(borderSwitched: Boolean)

    fun recreateActivity()
}
