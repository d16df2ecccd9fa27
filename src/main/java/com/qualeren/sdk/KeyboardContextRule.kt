/*
 * Contract that maps an EditorInfo to a KeyboardContext, with default bit-mask helpers for its
 * inputType.
 */
package com.qualeren.sdk

import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.annotation.Keep

@Keep
interface KeyboardContextRule {

    /**
     * The nullable return lets a rule give no context.
     */
    fun process(editorInfo: EditorInfo): KeyboardContext?

    fun getVariation(inputType: Int): Int {
        // TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD yields TYPE_TEXT_VARIATION_PASSWORD.
        return inputType and InputType.TYPE_MASK_VARIATION
    }

    fun isClassText(inputType: Int): Boolean {
        // The infix and binds tighter than ==, so masking happens first.
        return inputType and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_TEXT
    }
}
