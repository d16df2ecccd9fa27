/*
 * Callable singleton whose invoke does nothing, fitting any () -> Unit slot.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

object SettingPickerFirstNoOpAction : () -> Unit {
    override fun invoke() {}
}
