package app.settings

/**
 * Listener handed to [SettingsLauncher.openSettings]; no caller passes one yet.
 */
interface SettingsCallback
