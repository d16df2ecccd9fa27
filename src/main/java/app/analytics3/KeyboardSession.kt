/*
 * Turns keyboard lifecycle callbacks into analytics for one open-to-close session. onStart records
 * the search context. onResume sets user properties that describe the field, settings, orientation
 * and session number, starts observing search results and quick links, and tracks keyboard_open.
 * Key and event callbacks (setSessionIndex, setAppVariant, onTextTyped) add to per-event counters
 * and a character count in the meantime. onPause sends keyboard_close with the duration, the
 * counters and a browser search summary, then detaches the observers and resets the counters. The
 * ignoreNextOpen flag pairs a skipped open with a skipped close, so the two calls must alternate.
 */
package app.analytics3

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.text.InputType
import android.text.TextUtils
import androidx.lifecycle.Observer
import app.analytics.EventBuilder
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsProperties
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTracker
import app.events.ImeActions
import app.events.KeyboardLifecycleCallbacks
import app.utils.KeyboardUtils
import androidx.core.view.inputmethod.EditorInfoCompat
import app.keyboard.support.AppLog
import app.keyboard.support.PreferencesHelper
import app.keyboard.support.SdkBridge
import app.providers.ViewRunnable
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager
import com.qualeren.keyboard.inputmethod.latin.settings.Settings
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues
import com.qualeren.sdk.Brand
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.Suggestion
import keyboard.theme.ThemesRepository
import java.util.LinkedHashMap

class KeyboardSession(
    context: Context,
    analytics: AnalyticsTracker,
    editor: ImeActions,
    themesRepo: ThemesRepository,
    handler: Handler,
    mochaSdkWrapper: SdkBridge
) : KeyboardLifecycleCallbacks,
    AnalyticsProperties {
    /**
     * Clearing happens in onPause; setSessionIndex reads this to re-report the symbol screens.
     */
    @JvmField var currentScreen: AnalyticsScreen? = null
    /**
     * Stays null until the first onResume, so configuration changes before any open are ignored.
     */
    private var orientation: String? = null
    /**
     * Insertion-ordered, so keyboard_close carries the counters in the order they were first seen.
     */
    private val eventCounts: MutableMap<String, Int> = LinkedHashMap()
    /**
     * True only while the most recent counted event was autocorrect_count.
     */
    private var lastWasAutocorrect = false
    /**
     * Characters typed this session: it grows for key codes of 32 and above, shrinks on backspace
     * without going below 0, and resets on empty text, on open and after close.
     */
    private var charCount = 0
    /**
     * Only opens that are not skipped update this, which is what lets a chain of DEFAULT opens
     * after TEXT_URI all be skipped.
     */
    private var lastKeyboardType: KeyboardType? = null
    private var searchResults: SearchResults? = null
    private var keyboardContext: KeyboardContext? = null
    @JvmField var keyboardVisible = false
    /**
     * Start time of the current open, used by onPause to work out the session duration.
     */
    private var openTimeMillis: Long = -1L
    private var ignoreNextOpen = false
    private var quickLinks = emptyList<QuickLink>()
    /**
     * Both observers are kept as fields so onPause can remove the exact instances that onResume
     * registered.
     */
    private val quickLinksObserver = Observer<List<QuickLink>> { quickLinks = it }
    private val searchResultsObserver = Observer<SearchResults> { searchResults = it }
    private val appContext: Context = context
    @JvmField val analytics: AnalyticsTracker = analytics
    private val editor: ImeActions = editor
    private val themesRepo: ThemesRepository = themesRepo
    private val handler: Handler = handler
    private val mochaSdkWrapper: SdkBridge = mochaSdkWrapper

    override fun onDestroy() {
    }

    /**
     * Every orientation other than portrait, including undefined, is reported as landscape.
     */
    private fun getOrientation(context: Context) =
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            "portrait"
        } else {
            "landscape"
        }

    /**
     * After an open, tracks orientation_changed with from and to when the value differs, then
     * always refreshes the orientation user property.
     */
    override fun onConfigurationChanged() {
        if (orientation == null) {
            return
        }
        val oldOrientation = orientation
        val newOrientation = this.getOrientation(appContext)
        if (oldOrientation != newOrientation) {
            val event = EventBuilder.create("orientation_changed", "from", oldOrientation!!)
            event.putString("to", newOrientation)
            analytics.trackEvent(event)
            orientation = this.getOrientation(appContext)
        }

        orientation = this.getOrientation(appContext)
        analytics.setUserProperty("orientation", orientation!!)
    }

    /**
     * Runs the close half of a session and stops following the search results and quick links
     * until the next open. When the preceding open was skipped as a false positive, this close is
     * skipped too and the flag is consumed.
     */
    override fun onPause() {
        if (ignoreNextOpen) {
            ignoreNextOpen = false
        } else {
            keyboardVisible = false
            currentScreen = null
            val event = AnalyticsEvent("keyboard_close")
            // Integer division truncates the result, so a session of 2999 ms is reported as 2
            // seconds.
            val sessionDuration = ((System.currentTimeMillis() - openTimeMillis) / 1000)
            event.putLong("session_duration_seconds", sessionDuration)
            // Each counter becomes an int field named after its event, for example
            // backspace_count=3.
            for ((key, value) in eventCounts.entries) {
                event.putInt(key, value)
            }

            event.putInt("char_count", charCount)

            // The extra summary is only added when search results have arrived and onStart
            // reported a BROWSER context.
            if (searchResults != null) {
                if (keyboardContext == KeyboardContext.BROWSER) {
                    val results = searchResults!!.results
                    if (results.isNotEmpty()) {
                        // Shown suggestions (plus one), brands and products
                        var suggestionCount = 0
                        // Example: 2 shown suggestions, 1 shown brand and 0 shown products give
                        // extra "3#1#0#0".
                        for (result in results) {
                            if (result is Suggestion
                                && (result.hasShown)
                            ) {
                                suggestionCount++
                            }
                        }
                        var brandCount = 0
                        for (result in results) {
                            if (result is Brand && (result.hasShown)
                            ) {
                                brandCount++
                            }
                        }
                        var productCount = 0
                        for (result in results) {
                            if (result is Product && (result.hasShown)
                            ) {
                                productCount++
                            }
                        }
                        event.putString(
                            "extra",
                            "" + (suggestionCount + 1) + '#' + brandCount + '#' + productCount + "#0"
                        )
                    } else if (searchResults!!.search.text.length > 0) {
                        event.putString("extra", "1#0#0#0")
                    } else {
                        // With empty search text, only the shown quick links are counted, so 4 of
                        // them give "0#0#0#4".
                        var quickLinksCount = 0
                        for (result in this.quickLinks) {
                            if ((result.hasShown)
                            ) {
                                quickLinksCount++
                            }
                        }
                        event.putString(
                            "extra",
                            "0#0#0#" + quickLinksCount
                        )
                    }
                }
            }

            // The event is sent before the observers and counters are reset, so it still reflects
            // this session.
            analytics.trackEvent(event)
            MochaSdk.QuickLinks().quickLinksLiveData().removeObserver(quickLinksObserver)
            MochaSdk.Search().searchResultsLiveData().removeObserver(searchResultsObserver)
            // Replaces the text listener with a no-op so no typing reaches this session after
            // close.
            editor.setTextListener { }
            eventCounts.clear()
            lastWasAutocorrect = false
            charCount = 0
        }
    }

    /**
     * The context returned here is what onPause checks before building the extra summary.
     */
    override fun onStart() {
        keyboardContext = mochaSdkWrapper
            .refreshSearch(editor.getEditorInfo())
    }

    override fun onResume() {
        keyboardVisible = true

        val inputType = editor.getEditorInfo().inputType
        // TYPE_NULL is 0, so a field with no class bits is reported as "0"; an unmapped class
        // value is appended to "unknown".
        val inputClassValue = inputType and InputType.TYPE_MASK_CLASS
        val inputClass = when (inputClassValue) {
            InputType.TYPE_CLASS_TEXT -> "text"
            InputType.TYPE_CLASS_NUMBER -> "number"
            InputType.TYPE_CLASS_PHONE -> "phone"
            InputType.TYPE_CLASS_DATETIME -> "datetime"
            InputType.TYPE_NULL -> "0"
            else -> "unknown" + inputClassValue
        }
        // The variation bits are matched against the TYPE_TEXT_VARIATION constants whatever the
        // class. TYPE_TEXT_VARIATION_NORMAL is 0, so inputType 0 yields "0"/"normal", which equals
        // KeyboardType.DEFAULT.
        val variation: String = when (inputType and InputType.TYPE_MASK_VARIATION) {
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> "emailAddress"
            InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT -> "emailSubject"
            InputType.TYPE_TEXT_VARIATION_FILTER -> "filter"
            InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE -> "long"
            InputType.TYPE_TEXT_VARIATION_NORMAL -> "normal"
            InputType.TYPE_TEXT_VARIATION_PASSWORD -> "password"
            InputType.TYPE_TEXT_VARIATION_PERSON_NAME -> "personName"
            InputType.TYPE_TEXT_VARIATION_PHONETIC -> "phonetic"
            InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS -> "postalAddress"
            InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE -> "short"
            InputType.TYPE_TEXT_VARIATION_URI -> "uri"
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> "visiblePassword"
            InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT -> "webEdit"
            InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS -> "webEmail"
            InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD -> "webPassword"
            else -> "unknown" + (inputType and InputType.TYPE_MASK_VARIATION)
        }

        val keyboardType = KeyboardType(inputClass, variation)

        // An open of a "0"/"normal" field right after a "text"/"uri" field is treated
        // as a false positive; the matching close is skipped as well.
        if (lastKeyboardType == KeyboardType.TEXT_URI
            && (keyboardType == KeyboardType.DEFAULT)
        ) {
            AppLog.logger.debug("Ignoring false positive keyboard open")


            // The close that pairs with this open is skipped too. lastKeyboardType stays TEXT_URI,
            // so later DEFAULT opens are skipped as well.
            ignoreNextOpen = true
            return
        } else {
            lastKeyboardType = keyboardType
        }

        val contentTypes = EditorInfoCompat.getContentMimeTypes(editor.getEditorInfo()).toList()

        val mimeListString = if (contentTypes.isNotEmpty()) {
            // Both prefixes are 6 characters long, so "image/png" becomes "png", "video/mp4"
            // becomes "v/mp4", and other types stay unchanged.
            val simplified = contentTypes.map {
                if (it.startsWith("image/")) {
                    it.substring(6)
                } else if (it.startsWith("video/")) {
                    "v" + '/'.toString() + it.substring(6)
                } else {
                    it
                }
            }
            // The types are sorted through LengthComparator. sortedWith is stable, so types of
            // equal length keep their original order.
            val sortedTypes = simplified.sortedWith(LengthComparator())
            sortedTypes.joinToString(",")
        } else {
            "none"
        }
        // Format is class#variation#mimes, for example "text#normal#none".
        analytics
            .setUserProperty(
                "android_keyboard_type",
                keyboardType.inputClass + '#'.toString() + keyboardType.variation
                    + '#'.toString() + (mimeListString)
            )
        orientation = this.getOrientation(appContext)
        analytics.setUserProperty("orientation", orientation!!)
        analytics.setUserProperty(
            "keyboards_count",
            KeyboardUtils.getInstalledKeyboards(appContext).size.toString() + ""
        )

        // The manager is initialized before currentSubtype is read from it.
        val inputMethodManager = RichInputMethodManager.instance
        inputMethodManager.ensureInitialized()
        analytics.setUserProperty(
            "keyboard_language",
            inputMethodManager.currentSubtype().subtype.locale
        )
        analytics.setUserProperty("keyboard_theme_id", themesRepo.getCurrentTheme().id)
        // Each setting function is paired with a two-letter code in a fixed order, so the settings
        // key is always 22 characters long.
        val settings = arrayOf<Pair<(SettingsValues) -> Boolean, String>>(
            Pair(AutoCapProperty, "AP"),
            Pair(DoubleSpacePeriodProperty, "DS"),
            Pair(VibrateOnProperty, "VK"),
            Pair(SoundOnProperty, "SK"),
            Pair(KeyPreviewPopupProperty, "PK"),
            Pair(BlockOffensiveProperty, "BO"),
            Pair(AutoCorrectEnabledProperty, "AC"),
            Pair(SuggestionsEnabledProperty, "WP"),
            Pair(PersonalizedDictsProperty, "PS"),
            Pair(UseContactsDictProperty, "CS"),
            Pair(NumbersRowProperty, "NR")
        )

        val settingsValues = Settings.instance.values

        val builder = StringBuilder()

        // Upper case code for an enabled setting, lower case for a disabled one
        for (setting in settings) {
            val property = setting.first
            val propName = setting.second

            if (property(settingsValues)) {
                builder.append(propName)
            } else {
                val lowercaseName = propName.lowercase()
                builder.append(lowercaseName)
            }
        }

        val settingsKey = builder.toString()
        analytics.setUserProperty(
            "keyboard_settings",
            settingsKey
        )
        analytics.setUserProperty(
            "keyboard_context_app",
            editor.getEditorInfo().packageName
        )
        // Falls back to "m" when the preference is missing or null.
        val prefsKB = PreferencesHelper.getPreferences(appContext)
        analytics.setUserProperty(
            "keyboard_size",
            prefsKB.getString("pref_keyboard_size", "m") ?: "m"
        )
        // The session clock starts only after the false-positive check, so skipped opens never
        // reset it.
        openTimeMillis = System.currentTimeMillis()

        // Skipped when the editor reports no package. Otherwise the event shows whether the field
        // belongs to this app or to another one.
        if (editor.getEditorInfo().packageName != null
        ) {
            val packageName = editor.getEditorInfo().packageName

            val activatedEventType = if (packageName == appContext.packageName) "keyboard_activated_our_app" else
                "keyboard_activated_other_app"
            analytics.sendEvent(AnalyticsEvent(activatedEventType), true)
        }
        editor.setSuggestionListener(this::onTextTyped)
        // Registrations made with observeForever stay active until onPause removes them with the
        // same observer fields.
        MochaSdk.Search().searchResultsLiveData().observeForever(searchResultsObserver)
        MochaSdk.QuickLinks().quickLinksLiveData().observeForever(quickLinksObserver)
        charCount = 0

        // The session id is stored as a string. A missing or non-numeric value counts as 0, so
        // null becomes "1" and "41" becomes "42".
        val currentSessionId = analytics.getUserProperty("keyboard_session_id")
        val newSessionId = currentSessionId?.toIntOrNull() ?: 0

        analytics.setUserProperty("keyboard_session_id", (newSessionId + 1).toString())
        // Tracked last, after every user property above has been updated for this open.
        analytics.trackEvent(AnalyticsEvent("keyboard_open"))
    }

    /**
     * Only empty text resets the count; non-empty text leaves charCount as it is.
     */
    private fun onTextTyped(charSequence: CharSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            charCount = 0
        }
    }

    override fun onWindowFocusChanged() {
    }

    override fun onStop() {
    }

    /**
     * Adds one to the named counter. A backspace_count that directly follows autocorrect_count
     * also counts backspace_after_autocorrect_count, so the sequence autocorrect, backspace,
     * backspace gives the counts 1, 2 and 1.
     */
    override fun setAppVariant(event: String) {
        eventCounts[event] = eventCounts.getOrElse(event) { 0 } + 1
        if (lastWasAutocorrect && "backspace_count" == event) {
            setAppVariant("backspace_after_autocorrect_count")
        }
        // Runs after the recursive call, so the flag ends up false after a backspace.
        lastWasAutocorrect = "autocorrect_count" == event
    }

    /**
     * Overwrites the keyboard_language property that onResume set from the current subtype.
     */
    override fun setUserId(locale: String) {
        analytics.setUserProperty("keyboard_language", locale)
    }

    /**
     * Key code -5 counts as a backspace and -3 or -14 re-reports a symbols screen. Codes of 32 and
     * above count a character, and any other code is ignored.
     */
    override fun setSessionIndex(key: Int) {
        if (key == -5) {
            setAppVariant("backspace_count")
            if (charCount > 0) {
                charCount--
            }
        } else if (key == -3 || key == -14) {
            if (currentScreen == AnalyticsScreen.keyboardSymbols ||
                currentScreen == AnalyticsScreen.keyboardSymbolsShifted
            ) {
                analytics
                    .trackEvent(AnalyticsEvent.forScreenShown(currentScreen!!))
            }
        } else if (key >= 32) {
            charCount++
        }
    }

    /**
     * Posts the work to the handler, so it runs later on the handler's thread rather than inside
     * this call.
     */
    override fun setVersionCode(versionCode: Int) {
        handler.post(ViewRunnable(this, versionCode))
    }

    /**
     * Value equality on both fields lets onResume compare newly built instances against DEFAULT
     * and TEXT_URI. hashCode combines the same two fields so it stays consistent with equals.
     */
    class KeyboardType(val inputClass: String, val variation: String) {

        override operator fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is KeyboardType) {
                return false
            }
            if (inputClass != other.inputClass) {
                return false
            }
            if (variation != other.variation) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = inputClass.hashCode()
            result = 31 * result + variation.hashCode()
            return result
        }

        override fun toString(): String {
            return "KeyboardType(inputClass=" + inputClass + ", variation=" + variation + ')'
        }

        companion object {
            val DEFAULT = KeyboardType("0", "normal")
            val TEXT_URI = KeyboardType("text", "uri")
        }
    }
}
