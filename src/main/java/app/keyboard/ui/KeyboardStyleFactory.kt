/*
 * Builds theme-dependent colors and drawables for keys, suggestions and the keyboard background.
 * Each method reads the current styles from the repository when it is called and falls back to the
 * bundled resource. Most methods pair a pressed or highlighted value with a normal one through the
 * two state helpers. Results reflect the theme that is active at call time, so a later theme
 * change needs a new call.
 */
package app.keyboard.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import com.calsara.wrc.keyboard.R
import app.theme.KeyboardBackgroundStyles
import keyboard.theme.ThemesRepository
import app.utils.KeyboardUtils

class KeyboardStyleFactory(
    private val context: Context,
    private val repo: ThemesRepository,
    private val keyboardBackgroundStyles: KeyboardBackgroundStyles
) {

    /**
     * Order matters: ColorStateList returns the first spec that matches, and the empty spec
     * matches every state, so pressed is listed first; a pressed key gets pressed, and any other
     * key falls through to normal.
     */
    fun createStateColors(pressed: Int, normal: Int): ColorStateList {
        return ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            intArrayOf(pressed, normal)
        )
    }

    /**
     * Same first-match rule as createStateColors, so the pressed state is added before the
     * catch-all empty state.
     */
    fun createStateDrawable(pressed: Drawable, normal: Drawable): StateListDrawable {
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), pressed)
            addState(intArrayOf(), normal)
        }
    }

    fun createBackground(): Drawable {
        // Orientation is checked on each call, so a background built in portrait keeps the
        // portrait wallpaper until this is called again.
        val wallpaper = if (KeyboardUtils.isPortrait(context)) {
            repo.getCurrentStyles().kb_wallpaper_portrait_image.getValue(R.drawable.mocha_kb_wallpaper_portrait_image)
        } else {
            repo.getCurrentStyles().kb_wallpaper_landscape_image.getValue(R.drawable.mocha_kb_wallpaper_landscape_image)
        }

        // LayerDrawable draws in array order, so the wallpaper is painted over the drawable from
        // keyboardBackgroundStyles.
        return LayerDrawable(arrayOf(keyboardBackgroundStyles.createBackgroundDrawable(), wallpaper))
    }

    fun createEnterKeyColors(): ColorStateList {
        val resources = repo.getCurrentStyles()
        val background = resources.kb_enter_key_color.getValue(R.color.mocha_kb_enter_key_color)
        // The pressed color comes from the style's pressed-state entry resolved against the base
        // color, with the integer resource passed alongside it; the function and spacebar keys
        // follow the same pattern.
        val pressed = resources.kb_key_enter_state_pressed_type_state.resolve(
            background, R.integer.mocha_kb_key_enter_state_pressed_type_state
        )
        return createStateColors(pressed, background)
    }

    fun createFunctionKeyColors(): ColorStateList {
        val background = repo.getCurrentStyles().kb_function_key_color.getValue(R.color.mocha_kb_function_key_color)
        val pressed = repo.getCurrentStyles().kb_key_function_state_pressed_type_state.resolve(
            background, R.integer.mocha_kb_key_function_state_pressed_type_state
        )
        return createStateColors(pressed, background)
    }

    fun createSuggestionBackground(): Drawable {
        val highlighted = repo.getCurrentStyles().kb_multiple_suggestion_highlighted_key_background_shape.getValue(
            R.drawable.mocha_kb_multiple_suggestion_highlighted_key_background_shape
        )
        val normal = repo.getCurrentStyles().kb_multiple_suggestions_background_shape.getValue(
            R.drawable.mocha_kb_multiple_suggestions_background_shape
        )
        // The highlighted shape fills the pressed slot, so a suggestion shows it only while it is
        // pressed.
        return createStateDrawable(highlighted, normal)
    }

    fun createSuggestionTextColors(): ColorStateList {
        val highlighted =
            repo.getCurrentStyles().kb_multiple_suggestion_highlighted_key_text.getValue(R.color.mocha_kb_multiple_suggestion_highlighted_key_text)
        val normal =
            repo.getCurrentStyles().kb_multiple_suggestion_normal_key_text.getValue(R.color.mocha_kb_multiple_suggestion_normal_key_text)
        // Highlighted text likewise applies only in the pressed state, matching the background
        // from createSuggestionBackground.
        return createStateColors(highlighted, normal)
    }

    fun createRegularKeyTextColors(): ColorStateList {
        val default = repo.getCurrentStyles().kb_key_default_regular_text.getValue(R.color.mocha_kb_key_default_regular_text)
        val pressed = repo.getCurrentStyles().kb_key_regular_state_pressed_type_state.resolve(
            default, R.integer.mocha_kb_key_regular_state_pressed_type_state
        )
        return createStateColors(pressed, default)
    }

    fun createSpacebarTextColors(): ColorStateList {
        val default = repo.getCurrentStyles().kb_key_default_spacebar_text.getValue(R.color.mocha_kb_key_default_spacebar_text)
        val pressed = repo.getCurrentStyles().kb_key_spacebar_state_pressed_type_state.resolve(
            default, R.integer.mocha_kb_key_spacebar_state_pressed_type_state
        )
        return createStateColors(pressed, default)
    }
}
