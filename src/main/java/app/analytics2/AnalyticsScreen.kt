/*
 * Defines the fixed set of screens that analytics events are tagged with, as companion constants
 * that pair a name with an optional type. Several constants share one name and differ only by
 * type, such as the keyboard and suggestion_box entries, so reports can group by name and split by
 * type. forKeyboardPage maps a keyboard page index onto one of the keyboard constants and returns
 * null for any index it does not list.
 */
package app.analytics2

/**
 * Acts as source of truth of screen names and types
 *
 * Add a new field in the companion object for every screen you want to track,
 * every field has a screen name and an optional type.
 *
 * e.g.
 *
 * val mainScreen = AnalyticsScreen(name = "main_screen", type = "main")
 *
 * The type is null when there is only a name
 * e.g.
 * val moreScreen = AnalyticsScreen(name = "more")
 */
data class AnalyticsScreen(@JvmField val name: String, @JvmField val type: String? = null) {

    /**
     * The constants are created once with the companion. Because this is a data class, a
     * separately built instance with the same name and type is also equal to them.
     */
    companion object {

        /**
         * Resolves the keyboard screen for a keyboard page index
         */
        fun forKeyboardPage(page: Int): AnalyticsScreen? {
            return when (page) {
                // Pages 0 through 4 all report as letters, so analytics cannot tell these letter
                // pages apart; for example, page 3 yields keyboard/letters.
                0, 1, 2, 3, 4 -> keyboardLetters
                5 -> keyboardSymbols
                6 -> keyboardSymbolsShifted
                7 -> keyboardPhone
                8 -> keyboardPhoneShifted
                // Page 9 is the highest mapped index. Any other value, negative or above 9, falls
                // through to null, so callers must handle a missing screen, and keyboardEmoji is
                // never returned from here.
                9 -> keyboardNumbers
                else -> null
            }
        }

        val firstScreen = AnalyticsScreen(name = "first_screen")
        val marketingSlides = AnalyticsScreen(name = "marketing_slides")
        val activateKeyboard = AnalyticsScreen(name = "activate_keyboard")
        val privacyPopupShown = AnalyticsScreen(name = "activate_keyboard_privacy_popup")
        val chooseKeyboard = AnalyticsScreen(name = "choose_keyboard")
        val allSetup = AnalyticsScreen(name = "all_setup")
        val appHome = AnalyticsScreen(name = "app_home")
        /**
         * Both sticker constants share the name app_stickers and differ only by type, all versus
         * installed.
         */
        val appStickersAll = AnalyticsScreen(name = "app_stickers", type = "all")
        val appStickersInstalled = AnalyticsScreen(name = "app_stickers", type = "installed")
        val appStickerPack = AnalyticsScreen(name = "app_sticker_pack")
        val appThemes = AnalyticsScreen(name = "app_themes")
        val appTheme = AnalyticsScreen(name = "app_theme")
        val settings = AnalyticsScreen(name = "settings")
        val languages = AnalyticsScreen(name = "languages")
        val keyboardSettings = AnalyticsScreen(name = "keyboard_settings")
        val textCorrection = AnalyticsScreen(name = "text_correction")
        val settingsAdvancedVibrationDuration = AnalyticsScreen(name = "settings_advanced_vibration_duration")
        val settingsAdvancedSoundVolume = AnalyticsScreen(name = "settings_advanced_sound_volume")
        val settingsAdvancedLongpressDelay = AnalyticsScreen(name = "settings_advanced_longpres_delay")
        val keyboardLetters = AnalyticsScreen(name = "keyboard", type = "letters")
        val keyboardSymbols = AnalyticsScreen(name = "keyboard", type = "symbols")
        val keyboardSymbolsShifted = AnalyticsScreen(name = "keyboard", type = "symbols_shifted")
        val keyboardPhone = AnalyticsScreen(name = "keyboard", type = "phone")
        val keyboardPhoneShifted = AnalyticsScreen(name = "keyboard", type = "phone_shifted")
        val keyboardNumbers = AnalyticsScreen(name = "keyboard", type = "numbers")
        val keyboardEmoji = AnalyticsScreen(name = "keyboard", type = "emoji")
        val keyboardPickerPopup = AnalyticsScreen(name = "keyboard_picker_popup")
        val gifPack = AnalyticsScreen(name = "gif_pack")
        val stickerPack = AnalyticsScreen(name = "sticker_pack")
        val wallpaperPack = AnalyticsScreen(name = "wallpaper_pack")
        val gifFullScreenPreview = AnalyticsScreen(name = "gif_full_screen_preview")
        val stickerFullScreenPreview = AnalyticsScreen(name = "sticker_full_screen_preview")
        val requestContactAccessSuggestion = AnalyticsScreen(name = "request_contact_access_suggestion")
        val clipboardSuggestions = AnalyticsScreen(name = "clipboard_suggestions")
        val toolbar = AnalyticsScreen(name = "toolbar")
        val moreScreen = AnalyticsScreen(name = "more")
        val themes = AnalyticsScreen(name = "themes")
        val theme = AnalyticsScreen(name = "theme")
        val suggestionBox = AnalyticsScreen(name = "suggestion_box")
        /**
         * The three suggestion_box variants reuse the plain suggestion_box name and differ only in
         * their short type codes.
         */
        val suggestionBoxBs = AnalyticsScreen(name = "suggestion_box", type = "bs")
        val suggestionBoxPs = AnalyticsScreen(name = "suggestion_box", type = "ps")
        val suggestionBoxSs = AnalyticsScreen(name = "suggestion_box", type = "ss")
        /**
         * quicklinks is the only screen here with a name of its own that still sets a type.
         */
        val quicklinks = AnalyticsScreen(name = "quicklinks", type = "ql")
        val keyboardSize = AnalyticsScreen(name = "keyboard_size")
        val livescore = AnalyticsScreen(name = "livescore")
    }
}
