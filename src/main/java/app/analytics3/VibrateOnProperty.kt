/*
 * Exposes SettingsValues.settingFlag as a Boolean function, which KeyboardSession encodes as VK or
 * vk.
 */
package app.analytics3

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal object VibrateOnProperty : (SettingsValues) -> Boolean {
    override fun invoke(settings: SettingsValues): Boolean {
        return settings.settingFlag
    }
}
