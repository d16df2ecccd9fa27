package com.qualeren.sdk.internal.framework.ime

import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.KeyboardContextRule

/**
 * Matches keyboards related to messaging apps in the following situations:
 *  - the input type is a regular "text" input type
 *  - the input type is marked as multi-line
 *  - the ime action is "Done", "Next", or "Send"
 */
internal class MessagingRule : KeyboardContextRule {

    override fun process(editorInfo: EditorInfo): KeyboardContext? {
        val imeOptions = editorInfo.imeOptions
        val inputType = editorInfo.inputType
        // Only the action bits are compared, so flags such as IME_FLAG_NO_ENTER_ACTION in
        // imeOptions do not affect the match.
        val imeActionBased = MESSAGING_ACTIONS.contains(imeOptions and EditorInfo.IME_MASK_ACTION)
        val flagMultiLine = inputType and EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE != 0
        val isAllowedClass = isClassText(inputType)
        val isAllowedVariation = MESSAGING_VARIATIONS.contains(getVariation(inputType))
        // All four conditions are required; a single-line chat field with a Send action does not
        // match.
        return if (imeActionBased && isAllowedClass && flagMultiLine && isAllowedVariation) {
            KeyboardContext.MESSAGING
        } else {
            null
        }
    }

    companion object {
        private val MESSAGING_VARIATIONS = listOf(
            EditorInfo.TYPE_TEXT_VARIATION_NORMAL,
            EditorInfo.TYPE_TEXT_VARIATION_SHORT_MESSAGE,
            EditorInfo.TYPE_TEXT_VARIATION_LONG_MESSAGE
        )
        private val MESSAGING_ACTIONS = listOf(
            EditorInfo.IME_ACTION_DONE,
            EditorInfo.IME_ACTION_NEXT,
            EditorInfo.IME_ACTION_SEND
        )
    }
}
