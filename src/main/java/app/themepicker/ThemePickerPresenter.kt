package app.themepicker

import android.graphics.drawable.Drawable
import keyboard.theme.KeyboardTheme

/**
 * Provides presenting methods for [ThemePickerViewImpl].
 */
public interface ThemePickerPresenter {

  /**
   * Detaches the view that was previously attached.
   */
  fun detachView()

  /**
   * Attaches a picker view.
   *
   * @param view the view to attach
   */
  fun attachView(view: ThemePickerView)

  /**
   * Sets the pre-selected theme.
   *
   * @param theme the theme
   */
  fun setTheme(theme: KeyboardTheme)

  /**
   * Applies the selected theme.
   */
  fun applyTheme()

  /**
   * Sets whether the drawable is bordered or not.
   *
   * @param bordered *true* if themes should be bordered
   */
  fun setBordered(bordered: Boolean)

  /**
   * Gets the preview drawable of the selected theme.
   */
  fun getPreviewDrawable(): Drawable

  /**
   * True if theme is bordered.
   */
  val isBordered: Boolean
}
