/*
 * Decides whether an editor belongs to a browser, and upgrades that result to incognito when the
 * app opts out of personalized learning; process returns null when neither browser case holds.
 */
package com.qualeren.sdk.internal.framework.ime

import android.os.Build
import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.KeyboardContextRule
import com.qualeren.sdk.internal.BrowserPackages

/**
 * Matches regular browser keyboards or incognito tabs if the API level supports it.
 */
class BrowserOrIncognitoRule : KeyboardContextRule {

    override fun process(editorInfo: EditorInfo): KeyboardContext? {
        val inputType = editorInfo.inputType
        val imeOptions = editorInfo.imeOptions
        val isBrowser = BrowserPackages.contains(editorInfo.packageName)
        // Matches a text field with the URI variation in any app when its action is set, for
        // example URI plus IME_ACTION_GO; since && binds tighter than ||, this alone is enough to
        // match.
        val browserLow = isClassText(inputType) &&
            URI_VARIATIONS.contains(getVariation(inputType)) &&
            imeOptions and EditorInfo.IME_MASK_ACTION != EditorInfo.IME_ACTION_NONE
        // known browser package whose input type's variation is none of the web variations
        return if (browserLow || isBrowser &&
            getVariation(inputType) != EditorInfo.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT &&
            getVariation(inputType) != EditorInfo.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS &&
            getVariation(inputType) != EditorInfo.TYPE_TEXT_VARIATION_WEB_PASSWORD
        ) {
            // IME_FLAG_NO_PERSONALIZED_LEARNING is only checked from API 26, so on older devices
            // every match stays BROWSER.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                imeOptions and EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING != 0
            ) {
                KeyboardContext.INCOGNITO
            } else {
                KeyboardContext.BROWSER
            }
        } else {
            null
        }
    }

    private companion object {
        private val URI_VARIATIONS = listOf(
            EditorInfo.TYPE_TEXT_VARIATION_URI
        )
    }
}
