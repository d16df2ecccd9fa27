package com.qualeren.sdk.internal.framework.ime

import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.KeyboardContextRule

/**
 * Matches password inputs in the following situations:
 *  - the input type is a Text Password (128)
 *  - the input type is a Number Password (18)
 *  - the input type is a Web Password (224)
 *  - the input type is a Visible Password (144)
 */
internal class PasswordRule : KeyboardContextRule {

    override fun process(editorInfo: EditorInfo): KeyboardContext? {
        val inputType = editorInfo.inputType
        val variation = getVariation(inputType)
        val typeClass = inputType and EditorInfo.TYPE_MASK_CLASS
        // Variation values overlap between classes, so the class is checked first; a number-class
        // field with variation 0x80 is not treated as a text password.
        return if (typeClass == EditorInfo.TYPE_CLASS_TEXT &&
            PASSWORD_VARIATIONS.contains(variation) ||
            typeClass == EditorInfo.TYPE_CLASS_NUMBER &&
            variation == EditorInfo.TYPE_NUMBER_VARIATION_PASSWORD
        ) {
            KeyboardContext.PASSWORD
        } else {
            null
        }
    }

    companion object {
        private val PASSWORD_VARIATIONS = listOf(
            EditorInfo.TYPE_TEXT_VARIATION_PASSWORD,
            EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
            EditorInfo.TYPE_TEXT_VARIATION_WEB_PASSWORD
        )
    }
}
