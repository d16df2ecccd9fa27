/*
 * Keeps the latest function passed to onResume in a singleton field, replacing any earlier one
 * without calling it.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import app.keyboard.ui.ResumeEventHandler

object SettingsResumeEvents : ResumeEventHandler {
    var callback: (() -> Unit)? = null

    override fun onResume(value: () -> Unit) {
        callback = value
    }
}
