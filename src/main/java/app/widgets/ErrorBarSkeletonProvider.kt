package app.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import com.calsara.wrc.keyboard.R
import keyboard.theme.KeyboardThemeResources
import keyboard.theme.ThemesRepository

/**
 * Provides skeleton loader drawable for the error bar state.
 */
public class ErrorBarSkeletonProvider(
  private val repo: ThemesRepository,
  private val context: Context,
) {

  /**
   * Gets the skeleton loader drawable for error bar state.
   */
  fun getErrorBarDrawable(): Drawable {
    // Uses the theme's skeleton shape when present, otherwise falls back to the bundled drawable.
    return getThemeResources().kb_error_bar_skeleton_loader_shape
      .getValue(R.drawable.mocha_kb_error_bar_skeleton_loader_shape)
  }

  fun getThemeResources(): KeyboardThemeResources =
    repo.getCurrentStyles()
}
