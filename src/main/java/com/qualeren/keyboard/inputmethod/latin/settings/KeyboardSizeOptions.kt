/*
 * Converts keyboard sizes between the short keys stored in preferences and the localized labels
 * shown to the user. toLabel and toKey undo each other for the five sizes. Any input that matches
 * none of them falls back to medium in both directions.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import com.calsara.wrc.keyboard.R

class KeyboardSizeOptions {

    fun toLabel(context: Context, key: String): String {
        return when (key) {
            XS -> context.getString(R.string.mocha_settings_keyboard_size_xs)
            S -> context.getString(R.string.mocha_settings_keyboard_size_s)
            L -> context.getString(R.string.mocha_settings_keyboard_size_l)
            XL -> context.getString(R.string.mocha_settings_keyboard_size_xl)
            else -> context.getString(R.string.mocha_settings_keyboard_size_m)
        }
    }

    /**
     * The label is matched against strings resolved from the given context. A label produced under
     * a different locale therefore matches nothing and maps to M.
     */
    fun toKey(context: Context, size: String): String {
        return when (size) {
            context.getString(R.string.mocha_settings_keyboard_size_xs) -> XS
            context.getString(R.string.mocha_settings_keyboard_size_s) -> S
            context.getString(R.string.mocha_settings_keyboard_size_l) -> L
            context.getString(R.string.mocha_settings_keyboard_size_xl) -> XL
            else -> M
        }
    }

    companion object {
        private const val XS = "xs"
        private const val S = "s"
        private const val M = "m"
        private const val L = "l"
        private const val XL = "xl"
    }
}
