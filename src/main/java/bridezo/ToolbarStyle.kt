/*
 * Builds the toolbar background drawable and exposes toolbar colours read from the current
 * keyboard theme. The constructor that is called fixes the mode. Passing the background source
 * first gives mode 1, which layers the theme's toolbar shape over the background. Passing the
 * theme source first gives mode 0, which uses the background alone.
 */
package bridezo

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import com.calsara.wrc.keyboard.R
import app.theme.KeyboardBackgroundStyles
import keyboard.theme.KeyboardThemeResources
import keyboard.theme.ThemesRepository

class ToolbarStyle {
    /**
     * Either 0 or 1, set once by whichever constructor is chosen.
     */
    private val mode: Int
    val themeSource: ThemesRepository?
    val backgroundSource: KeyboardBackgroundStyles?

    constructor(themeSource: ThemesRepository?, backgroundSource: KeyboardBackgroundStyles?) {
        mode = 0
        this.themeSource = themeSource
        this.backgroundSource = backgroundSource
    }

    constructor(backgroundSource: KeyboardBackgroundStyles?, themeSource: ThemesRepository?) {
        mode = 1
        this.backgroundSource = backgroundSource
        this.themeSource = themeSource
    }

    /**
     * Both sources are unwrapped with !!, so a source passed in as null throws
     * NullPointerException here.
     */
    fun getBackground(): Drawable? {
        when (mode) {
            0 -> {
                return backgroundSource!!.createBackgroundDrawable()
            }
            else -> {
                // LayerDrawable draws the first array entry at the bottom, so the toolbar shape
                // sits on top of the background.
                return LayerDrawable(
                    arrayOf<Drawable>(
                        backgroundSource!!.createBackgroundDrawable(),
                        getTheme()!!.kb_toolbar_background_shape.getValue(R.drawable.mocha_kb_toolbar_background_shape),
                    ),
                )
            }
        }
    }

    /**
     * Both modes read the same current styles, and each call asks themeSource again.
     */
    fun getTheme(): KeyboardThemeResources {
        when (mode) {
            0 -> {
                return themeSource!!.getCurrentStyles()
            }
            else -> {
                return themeSource!!.getCurrentStyles()
            }
        }
    }

    val activeBackgroundColor: Int
        get() = getTheme()!!.kb_toolbar_items_active_background_color
            .getValue(R.color.mocha_kb_toolbar_items_active_background_color)

    val suggestionsTextColor: Int
        get() = getTheme()!!.kb_toolbar_suggestions_text.getValue(R.color.mocha_kb_toolbar_suggestions_text)
}
