/*
 * A second callable singleton that does nothing when invoked, typed as () -> Unit.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

object SettingPickerSecondNoOpAction : () -> Unit {
    override fun invoke() {}
}
