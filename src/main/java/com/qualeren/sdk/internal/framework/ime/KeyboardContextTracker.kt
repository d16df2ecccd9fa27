/*
 * Keeps the mutable state of keyboard-context detection: the latest editor info and context, which
 * contexts are allowed, and the rules that classify an editor.
 */
package com.qualeren.sdk.internal.framework.ime

import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.KeyboardContextRule
import bh.a_2 as ResultHolder

internal class KeyboardContextTracker {

    val contextSubject: ResultHolder<KeyboardContext> = ResultHolder()
    val editorInfoSubject: ResultHolder<EditorInfo> = ResultHolder()

    var lastEditorInfo: EditorInfo? = null

    var currentContext: KeyboardContext = KeyboardContext.NONE

    var allowedContexts: Set<KeyboardContext> = setOf(KeyboardContext.BROWSER)

    /**
     * Starts with four rules in a fixed order; the list is mutable, so rules can be added or
     * reordered.
     */
    var rules: MutableList<KeyboardContextRule> = mutableListOf(
        NotesAppRule(),
        PasswordRule(),
        MessagingRule(),
        BrowserOrIncognitoRule()
    )
}
