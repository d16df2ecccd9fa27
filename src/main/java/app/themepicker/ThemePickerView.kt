package app.themepicker

import android.graphics.drawable.Drawable
import themes.ThemeState

/**
 * Theme picker view interface.
 */
public interface ThemePickerView {

  /**
   * Enables or disables the action button.
   *
   * @param enabled *true* if button is enabled
   */
  fun setButtonEnabled(enabled: Boolean)

  /**
   * Displays the picker view with the theme state.
   */
  fun show(state: ThemeState)

  /**
   * Hides the picker view.
   */
  fun hide()

  /**
   * Sets the preview image.
   *
   * @param drawable the image to set
   */
  fun setPreviewDrawable(drawable: Drawable?)

  /**
   * Sets whether the switch is checked or not.
   *
   * @param checked *true* if checked
   */
  fun setSwitchChecked(checked: Boolean)

  /**
   * True if view is visible.
   */
  val isVisible: Boolean
}
