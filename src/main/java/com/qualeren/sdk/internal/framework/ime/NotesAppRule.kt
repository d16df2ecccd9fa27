/*
 * Maps editors of one fixed package name to NONE, a definite non-null result, and returns null for
 * every other package.
 */
package com.qualeren.sdk.internal.framework.ime

import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.KeyboardContextRule

class NotesAppRule : KeyboardContextRule {

    override fun process(editorInfo: EditorInfo): KeyboardContext? {
        return if (editorInfo.packageName == "com.google.android.keep") {
            KeyboardContext.NONE
        } else {
            null
        }
    }
}
