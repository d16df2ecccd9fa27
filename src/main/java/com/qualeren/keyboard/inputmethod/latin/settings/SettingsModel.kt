/*
 * Builds the keyboard's in-app settings screens as lists of item descriptors and carries out the
 * changes the user makes in them. The init block creates a main list of three links, an
 * input-preferences list, a text-correction list and a language list that is built lazily on first
 * use. Each item holds lambdas that read or write SharedPreferences and then call reloadInput,
 * which clears the IME's input state, posts a UI update and refreshes the keyboard layout.
 * Navigation and errors reach the view through ResultSubject streams: a link tap stores a back
 * closure in backAction, and language changes emit refreshSignal or errorMessage.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.inputmethod.InputMethodSubtype
import androidx.lifecycle.LiveData
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardLayoutSet
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardSwitcher
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager
import com.qualeren.keyboard.inputmethod.latin.utils.AdditionalSubtypeUtils
import coroutines.ResultSubject
import app.events.ControllerHost
import app.events.ToolbarListener
import emoji.EmojiVibe as KeyboardStyles
import app.keyboard.support.PreferencesHelper

/**
 * Wraps a button event so every toggle reports the same way: callers pass the preference key (or a
 * language label) as the name and the new value as a "true"/"false" string in extra.
 */
private fun AnalyticsTracker.trackScreenButtonTapped(name: String, screen: AnalyticsScreen, extra: String) =
  trackEvent(AnalyticsEvent.buildButtonEvent(name, screen, extra))

/**
 * Serves as the settings Model: the view gets the item lists from it, and the view calls back into
 * the lambdas stored in each item. keyboardComponents must be a MochaIME at run time, because
 * reloadInput casts it and would throw otherwise.
 */
class SettingsModel(
  context: Context,
  styles: KeyboardStyles,
  private val analytics: AnalyticsTracker,
  private val keysHandler: ToolbarListener,
  private val keyboardComponents: ControllerHost,
) : SettingsContract.Model {

  // Emitted after a language toggle or the system-mode switch, so the view re-reads the isEnabled
  // and isChecked providers of every row.
  private val refreshSignal = ResultSubject<Unit>()
  // Emitted only by the closure that setBackToMainAction stores, and exposed through
  // getProgressState.
  private val backSignal = ResultSubject<Unit>()
  // Holds the pending back handler while a sub-screen is open, and null once the main screen is
  // back.
  private val backAction = ResultSubject<(() -> Unit)?>()
  // Carries the message shown when the user tries to turn off the last active language. It is
  // exposed through getTitleState.
  private val errorMessage = ResultSubject<String>()

  // Uses the same file name as PreferencesHelper, so the keys written here are the ones the rest
  // of the keyboard reads.
  private val preferences: SharedPreferences =
    context.getSharedPreferences(PreferencesHelper.getPreferencesName(), Context.MODE_PRIVATE)

  // Assigned once in init. Its link lambdas refer to the lateinit lists below, which is fine
  // because those lambdas only run after init has finished.
  private val mainSettings: List<SettingItemData>

  private lateinit var inputSettings: List<SettingItemData>
  private lateinit var textCorrectionSettings: List<SettingItemData>
  private val inputMethodManager: RichInputMethodManager = RichInputMethodManager.getInstance()
  // Lazy, so subtypes are only queried when the language link is first opened. After that, the
  // same list and the same subtype objects are reused on every later visit.
  private lateinit var languageSettings: Lazy<List<SettingItemData>>

  override fun getRefreshEvents(): LiveData<Unit> = refreshSignal

  // Returns the error-message stream, not a title.
  override fun getTitleState(): ResultSubject<String> = errorMessage

  override fun getResultEvents(): LiveData<(() -> Unit)?> = backAction

  // Exposes the back signal under the progress-state name.
  override fun getProgressState(): LiveData<Unit> = backSignal

  override fun getItems(): List<SettingItemData> = mainSettings

  // Stores a closure that, when the view invokes it, signals a return to the main list and clears
  // itself by emitting null. This is why a second back press finds no handler.
  private fun setBackToMainAction() {
    backAction.emit {
      backSignal.emit(Unit)
      backAction.emit(null)
    }
  }

  init {
    // Each link lambda logs a screen-shown event, arms the back action, and then returns the list
    // that the view should display next.
    mainSettings = buildList {
      add(
        SettingItemData.HeaderData(
          context.getString(R.string.mocha_go_to_settings), false,
        )
      )

      add(
        SettingItemData.ChevronLinkData(
          icon = styles.icons()
            .kb_iks_languages_type_icon
            .getValue(R.drawable.mocha_kb_iks_languages_type_icon),
          title = context.getString(R.string.mocha_language_selection_title)
        ) {
          analytics.trackEvent(
            AnalyticsEvent.forScreenShown(AnalyticsScreen.languages)
          )
          setBackToMainAction()
          // Reading value here is the point where the lazy language list gets built the first
          // time.
          languageSettings.value
        }
      )

      add(
        SettingItemData.ChevronLinkData(
          icon = styles.icons()
            .kb_iks_inputsettings_type_icon
            .getValue(R.drawable.mocha_kb_iks_inputsettings_type_icon),
          title = context.getString(R.string.mocha_settings_screen_preferences)
        ) {
          analytics.trackEvent(
            AnalyticsEvent.forScreenShown(AnalyticsScreen.keyboardSettings)
          )
          setBackToMainAction()
          inputSettings
        }
      )

      add(
        SettingItemData.ChevronLinkData(
          icon = styles.icons()
            .kb_iks_typecorrection_type_icon
            .getValue(R.drawable.mocha_kb_iks_typecorrection_type_icon),
          title = context.getString(R.string.mocha_settings_screen_correction)
        ) {
          analytics.trackEvent(
            AnalyticsEvent.forScreenShown(AnalyticsScreen.textCorrection)
          )
          setBackToMainAction()
          textCorrectionSettings
        }
      )
    }

    // For each switch, the default passed to getBoolean must match the default the keyboard uses
    // elsewhere, or the switch would show a state the keyboard does not apply.
    inputSettings = listOf(
      SettingItemData.HeaderData(
        context.getString(R.string.mocha_settings_screen_preferences), false,
      ),
      SettingItemData.SwitchItemPrefData(
        title = context.getString(R.string.mocha_auto_cap),
        summary = context.getString(R.string.mocha_auto_cap_summary),
        isChecked = {
          preferences.getBoolean(it.setting, true)
        },
        updateSetting = { data, isChecked ->
          preferences.edit().putBoolean(data.setting, isChecked).commit().also {
            analytics.trackScreenButtonTapped(data.setting, AnalyticsScreen.keyboardSettings, isChecked.toString())
            // The keyboard is only reloaded when the write succeeded, so a failed commit leaves
            // the running keyboard unchanged. The analytics event is still sent either way.
            if (it) {
              reloadInput(null)
            }
          }
        },
        setting = "auto_cap"
      ),
      SettingItemData.SwitchItemPrefData(
        title = context.getString(R.string.mocha_use_double_space_period),
        summary = context.getString(R.string.mocha_use_double_space_period_summary),
        isChecked = {
          preferences.getBoolean(it.setting, true)
        },
        updateSetting = { data, isChecked ->
          preferences.edit().putBoolean(data.setting, isChecked).commit().also {
            analytics.trackScreenButtonTapped(data.setting, AnalyticsScreen.keyboardSettings, isChecked.toString())
            if (it) {
              reloadInput(null)
            }
          }
        },
        setting = "pref_key_use_double_space_period"
      ),
      SettingItemData.SwitchItemPrefData(
        title = context.getString(R.string.mocha_vibrate_on_keypress),
        isChecked = {
          preferences.getBoolean(
            it.setting,
            context.resources.getBoolean(R.bool.mocha_config_default_vibration_enabled)
          )
        },
        updateSetting = { data, isChecked ->
          preferences.edit().putBoolean(data.setting, isChecked).commit().also {
            analytics.trackScreenButtonTapped(data.setting, AnalyticsScreen.keyboardSettings, isChecked.toString())
            if (it) {
              reloadInput(null)
            }
          }
        },
        setting = "vibrate_on"
      ),
      SettingItemData.SwitchItemPrefData(
        title = context.getString(R.string.mocha_sound_on_keypress),
        isChecked = {
          preferences.getBoolean(
            it.setting,
            context.resources.getBoolean(R.bool.mocha_config_default_sound_enabled)
          )
        },
        updateSetting = { data, isChecked ->
          preferences.edit().putBoolean(data.setting, isChecked).commit().also {
            analytics.trackScreenButtonTapped(data.setting, AnalyticsScreen.keyboardSettings, isChecked.toString())
            if (it) {
              reloadInput(null)
            }
          }
        },
        setting = "sound_on"
      ),
      SettingItemData.SwitchItemPrefData(
        title = context.getString(R.string.mocha_popup_on_keypress),
        isChecked = {
          preferences.getBoolean(
            it.setting,
            context.resources.getBoolean(R.bool.mocha_config_default_key_preview_popup)
          )
        },
        updateSetting = { data, isChecked ->
          preferences.edit().putBoolean(data.setting, isChecked).commit().also {
            analytics.trackScreenButtonTapped(data.setting, AnalyticsScreen.keyboardSettings, isChecked.toString())
            if (it) {
              reloadInput(null)
            }
          }
        },
        setting = "popup_on"
      ),
      SettingItemData.PickerItemData(
        title = context.getString(R.string.mocha_prefs_keypress_vibration_duration_settings),
        textOptions = listOf(
          context.getString(R.string.mocha_settings_system_default),
          "0ms",
          "20ms",
          "40ms",
          "50ms",
          "60ms",
          "80ms",
          "100ms"
        ),
        defaultOptionIndex = 0,
        getCurrentOptionIndex = {
          preferences.getInt(it.setting, -1).let { value ->
            if (value != -1) it.textOptions.indexOfFirst { option -> option.startsWith(value.toString()) } else it.defaultOptionIndex
          }
        },
        updateSetting = { data, optionIndex ->
          preferences.edit().apply {
            // Choosing the default removes the key instead of storing a number, so the keyboard
            // falls back to its own default. Any other label is stored as its leading digits, e.g.
            // "60ms" is stored as 60.
            if (optionIndex != data.defaultOptionIndex) {
              putInt(data.setting, data.textOptions[optionIndex].takeWhile { it.isDigit() }.toInt())
            } else {
              remove(data.setting)
            }
          }.apply()
          reloadInput(null)
        },
        setting = "pref_vibration_duration_settings"
      ),
      SettingItemData.PickerItemData(
        title = context.getString(R.string.mocha_prefs_keypress_sound_volume_settings),
        textOptions = listOf(
          context.getString(R.string.mocha_settings_system_default),
          "0%",
          "20%",
          "40%",
          "50%",
          "60%",
          "80%",
          "100%"
        ),
        defaultOptionIndex = 0,
        getCurrentOptionIndex = {
          preferences.getFloat(it.setting, -1f).let { value ->
            if (value != -1f) it.textOptions.indexOfFirst { option ->
              option.startsWith((value * 100).toInt().toString())
            } else it.defaultOptionIndex
          }
        },
        updateSetting = { data, optionIndex ->
          preferences.edit().apply {
            if (optionIndex != data.defaultOptionIndex) {
              putFloat(
                data.setting,
                data.textOptions[optionIndex].takeWhile { it.isDigit() }.toFloat() / 100
              )
            } else {
              remove(data.setting)
            }
          }.apply()
          reloadInput(null)
        },
        setting = "pref_keypress_sound_volume"
      ),
      SettingItemData.PickerItemData(
        title = context.getString(R.string.mocha_prefs_key_longpress_timeout_settings),
        textOptions =
          listOf(
            "0ms",
            "100ms",
            "200ms",
            "300ms (${context.getString(R.string.mocha_settings_system_default)})",
            "400ms",
            "500ms",
            "600ms",
            "700ms"
          ),
        defaultOptionIndex = 3,
        getCurrentOptionIndex = {
          preferences.getInt(it.setting, -1).let { value ->
            if (value != -1) it.textOptions.indexOfFirst { option -> option.startsWith(value.toString()) } else it.defaultOptionIndex
          }
        },
        updateSetting = { data, optionIndex ->
          preferences.edit().apply {
            if (optionIndex != data.defaultOptionIndex) {
              putInt(data.setting, data.textOptions[optionIndex].takeWhile { it.isDigit() }.toInt())
            } else {
              remove(data.setting)
            }
          }.apply()
          reloadInput(null)
        },
        setting = "pref_key_longpress_timeout"
      ),
      SettingItemData.SwitchItemPrefData(
        title = context.getString(R.string.mocha_numbers_row),
        isChecked = {
          preferences.getBoolean(it.setting, false)
        },
        updateSetting = { data, isChecked ->
          preferences.edit().putBoolean(data.setting, isChecked).commit().also {
            analytics.trackScreenButtonTapped(data.setting, AnalyticsScreen.keyboardSettings, isChecked.toString())
            if (it) {
              reloadInput(null)
            }
          }
        },
        setting = "numbers_row"
      ),
      SettingItemData.PickerItemData(
        title = context.getString(R.string.mocha_settings_screen_keyboard_size),
        textOptions = listOf(
          context.getString(R.string.mocha_settings_keyboard_size_xs),
          context.getString(R.string.mocha_settings_keyboard_size_s),
          context.getString(R.string.mocha_settings_keyboard_size_m),
          context.getString(R.string.mocha_settings_keyboard_size_l),
          context.getString(R.string.mocha_settings_keyboard_size_xl)
        ),
        defaultOptionIndex = 2,
        getCurrentOptionIndex = {
          preferences.getString(it.setting, "m")?.let { value ->
            it.textOptions.indexOf(KeyboardSizeOptions().toLabel(context, value))
          } ?: it.defaultOptionIndex
        },
        updateSetting = { data, optionIndex ->
          preferences.edit()
            .putString(
              data.setting,
              KeyboardSizeOptions().toKey(context, data.textOptions[optionIndex])
            ).apply()
          reloadInput(null)
        },
        setting = "pref_keyboard_size"
      )
    )

    textCorrectionSettings = listOf(
      SettingItemData.HeaderData(
        context.getString(R.string.mocha_settings_screen_correction), false,
      ),
      SettingItemData.ChevronLinkData(
        icon = styles.icons()
          .kb_iks_personaldictionary_type_icon
          .getValue(R.drawable.mocha_kb_iks_personaldictionary_type_icon),
        title = context.getString(R.string.mocha_edit_personal_dictionary)
      ) {
        // This link opens the system user-dictionary screen instead of a sub-list. NEW_TASK is set
        // because the start comes from a plain Context rather than an Activity.
        Intent(android.provider.Settings.ACTION_USER_DICTIONARY_SETTINGS).apply {
          flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.let {
          context.startActivity(it)
        }
        // Returns an empty list, so there is no in-keyboard page for this link.
        emptyList()
      },
      SettingItemData.SwitchItemPrefData(
        title = context.getString(R.string.mocha_prefs_block_potentially_offensive_title),
        summary = context.getString(R.string.mocha_prefs_block_potentially_offensive_summary),
        isChecked = {
          preferences.getBoolean(
            it.setting,
            context.resources.getBoolean(R.bool.mocha_config_block_potentially_offensive)
          )
        },
        updateSetting = { data, isChecked ->
          preferences.edit().putBoolean(data.setting, isChecked).commit().also {
            analytics.trackScreenButtonTapped(data.setting, AnalyticsScreen.keyboardSettings, isChecked.toString())
            if (it) {
              reloadInput(null)
            }
          }
        },
        setting = "pref_key_block_potentially_offensive"
      ),
      SettingItemData.SwitchItemPrefData(
        title = context.getString(R.string.mocha_auto_correction),
        summary = context.getString(R.string.mocha_auto_correction_summary),
        isChecked = {
          preferences.getBoolean(it.setting, true)
        },
        updateSetting = { data, isChecked ->
          preferences.edit().putBoolean(data.setting, isChecked).commit().also {
            analytics.trackScreenButtonTapped(data.setting, AnalyticsScreen.keyboardSettings, isChecked.toString())
            if (it) {
              reloadInput(null)
            }
          }
        },
        setting = "pref_key_auto_correction"
      ),
      SettingItemData.SwitchItemPrefData(
        title = context.getString(R.string.mocha_prefs_show_suggestions),
        summary = context.getString(R.string.mocha_prefs_show_suggestions_summary),
        isChecked = {
          preferences.getBoolean(it.setting, true)
        },
        updateSetting = { data, isChecked ->
          preferences.edit().putBoolean(data.setting, isChecked).commit().also {
            analytics.trackScreenButtonTapped(data.setting, AnalyticsScreen.keyboardSettings, isChecked.toString())
            if (it) {
              reloadInput(null)
            }
          }
        },
        setting = "show_suggestions"
      ),
      SettingItemData.SwitchItemPrefData(
        title = context.getString(R.string.mocha_use_personalized_dicts),
        summary = context.getString(R.string.mocha_use_personalized_dicts_summary),
        isChecked = {
          preferences.getBoolean(it.setting, true)
        },
        updateSetting = { data, isChecked ->
          preferences.edit().putBoolean(data.setting, isChecked).commit().also {
            analytics.trackScreenButtonTapped(data.setting, AnalyticsScreen.keyboardSettings, isChecked.toString())
            if (it) {
              reloadInput(null)
            }
          }
        },
        setting = "pref_key_use_personalized_dicts"
      ),
      SettingItemData.SwitchItemPrefData(
        title = context.getString(R.string.mocha_use_contacts_dict),
        summary = context.getString(R.string.mocha_use_contacts_dict_summary),
        isChecked = {
          preferences.getBoolean(it.setting, true)
        },
        updateSetting = { data, isChecked ->
          preferences.edit().putBoolean(data.setting, isChecked).commit().also {
            analytics.trackScreenButtonTapped(data.setting, AnalyticsScreen.keyboardSettings, isChecked.toString())
            if (it) {
              reloadInput(null)
            }
          }
        },
        setting = "pref_key_use_contacts_dict"
      )
    )

    // Must run before the lazy block below reads subtypes and preferences from the manager.
    inputMethodManager.initialize()

    languageSettings = lazy {

      val inputLanguageItems: List<SettingItemData> = inputMethodManager.run {
        // Merges the enabled subtypes with the additional subtypes saved in preferences into one
        // list sorted by display name. That list backs every language row and is captured by their
        // lambdas.
        val enabledSubtypes = enabledSubtypes()
        val additionalSubtypes =
          AdditionalSubtypeUtils.additionalSubtypes(additionalSubtypePrefs())
        val combinedSubtypes = AdditionalSubtypeUtils.combineSubtypes(
          enabledSubtypes,
          AdditionalSubtypeUtils.subtypesOf(ArrayList(additionalSubtypes))
        ).sortedBy {
          it.displayName
        }

        buildList {
          add(
            SettingItemData.HeaderData(
              context.getString(R.string.mocha_language_selection_title), false
            )
          )

          add(
            SettingItemData.HeaderData(
              context.getString(R.string.mocha_keyboard_name), true
            )
          )

          // The system-mode switch is always enabled. Its checked state is read live from
          // isSystemMode each time the view asks.
          add(
            SettingItemData.SwitchItemLangData(
              title = context.getString(R.string.mocha_language_settings_system_mode_title),
              isEnabled = { true },
              isChecked = this@SettingsModel::isSystemMode,
              handleSwitch = { isChecked ->
                analytics.trackScreenButtonTapped("use_system_language", AnalyticsScreen.keyboardSettings, isChecked.toString())
                this@SettingsModel.isSystemMode = isChecked
                selectCurrentSubtype(true)
                if (isChecked) {
                  setEnabledSubtypes(subtypesAt(currentIndex()), true)
                }
                selectCurrentSubtype(true)
                refreshSignal.emit(Unit)
              }
            )
          )

          add(
            SettingItemData.HeaderData(
              context.getString(R.string.mocha_language_settings_active_mode_title), true
            )
          )

          // One row per combined subtype. A row is greyed out while system mode is on, and it
          // reports the subtype's isActive flag as its checked state.
          addAll(combinedSubtypes.map { language ->
            SettingItemData.SwitchItemLangData(
              title = language.toString(),
              isEnabled = { !isSystemMode },
              isChecked = { language.isActive },
              handleSwitch = { enabled ->
                analytics.trackScreenButtonTapped("enable_${language}_language", AnalyticsScreen.keyboardSettings, enabled.toString())
                language.enabled = enabled
                if (combinedSubtypes.none { it.isActive }) {
                  language.isActive = true
                  errorMessage.emit(
                    context.getString(R.string.mocha_remove_all_languages_settings_message)
                  )
                  refreshSignal.emit(Unit)
                } else {
                  // The current subtype is reloaded, the active subset is passed to the manager
                  // together with the current system-mode flag, and the current subtype is
                  // reloaded again.
                  selectCurrentSubtype(false)
                  this@SettingsModel.inputMethodManager.setEnabledSubtypes(
                    combinedSubtypes.filter { it.isActive }.run {
                      AdditionalSubtypeUtils.subtypesOf(this)
                    },
                    isSystemMode,
                  )
                  selectCurrentSubtype(false)
                }
              }
            )
          })
        }
      }
      inputLanguageItems
    }

  }

  // With useCurrent, this picks the first subtype at the manager's current index. If that list is
  // empty, or useCurrent is false, it falls back to the manager's current subtype. The chosen
  // subtype is then passed to reloadInput.
  private fun selectCurrentSubtype(useCurrent: Boolean) {
    inputMethodManager.let { manager ->
      reloadInput(
        run {
          if (useCurrent) {
            manager.subtypesAt(manager.currentIndex()).firstOrNull()
          } else null
        } ?: manager.currentSubtype.subtype
      )
    }
  }

  // Called with null from preference changes, which only clears state and refreshes. Called with a
  // subtype from language changes, which also asks the IME to load that subtype.
  private fun reloadInput(subtype: InputMethodSubtype?) {
    (keyboardComponents as MochaIME).apply {
      clearInputState()
    }.uiHandler.apply {
      // The UI update is always posted, whether or not a subtype is given.
      postUpdate(true, 1)
      // load given subtype
      if (subtype != null) {
        // Sends the subtype as the message object to the IME's UI handler.
        obtainMessage(11, subtype).sendToTarget()
      }
    }
    KeyboardSwitcher.getInstance().apply {
      // The layout is refreshed only when a keyboard view already exists.
      if (keyboardView != null) {
        KeyboardLayoutSet.refresh()
      }
    }
  }

  // Backed by the "system_locales_mode" key in the manager's own preferences, and defaults to true
  // when absent. The setter uses apply(), so the write finishes asynchronously.
  private var isSystemMode: Boolean
    get() = inputMethodManager.preferences.getBoolean("system_locales_mode", true)
    set(value) {
      inputMethodManager.preferences.edit().putBoolean("system_locales_mode", value).apply()
    }

  // The sealed hierarchy lets the view switch exhaustively on the item kind. type gives each
  // subclass a fixed tag that can be used as a view type.
  sealed class SettingItemData(val type: Type) {
    data class HeaderData(
      val title: String,
      val small: Boolean,
    ) : SettingItemData(Type.SETTING_HEADER) {
      /**
       * Mirrors small. The language screen passes true only for its two subheadings, while the
       * screen titles pass false.
       */
      val isLanguageHeader get() = small
    }

    data class ChevronLinkData(
      val icon: Drawable,
      val title: String,
      val linkedSettings: () -> List<SettingItemData>,
    ) : SettingItemData(Type.SETTING_CHEVRON_LINK_DATA) {
      /**
       * Calling this runs the link's side effects and returns the next list to show. That list may
       * be empty when the link performs an external action.
       */
      val destination get() = linkedSettings
    }

    /**
     * isChecked and updateSetting receive the item itself, so one lambda shape can work on
     * whichever key is in setting. updateSetting returns whether the write succeeded.
     */
    data class SwitchItemPrefData(
      val title: String,
      val summary: String? = null,
      val isChecked: (SwitchItemPrefData) -> Boolean,
      val updateSetting: (SwitchItemPrefData, Boolean) -> Boolean,
      val setting: String,
    ) : SettingItemData(Type.SETTING_SWITCH_ITEM_PREF_DATA) {
      val checkedGetter get() = isChecked
    }

    /**
     * Unlike the preference switches, these rows take no item argument. Their lambdas already
     * capture the subtype or the mode they control.
     */
    data class SwitchItemLangData(
      val title: String,
      val isEnabled: () -> Boolean,
      val isChecked: () -> Boolean,
      val handleSwitch: (Boolean) -> Unit,
    ) : SettingItemData(Type.SETTING_SWITCH_ITEM_LANG_DATA) {
      val enabledProvider get() = isEnabled
      val checkedProvider get() = isChecked
      val onChecked get() = handleSwitch
    }

    /**
     * defaultOptionIndex is both the index shown when no value is stored and the choice that
     * removes the stored key. getCurrentOptionIndex and updateSetting receive the item so they can
     * read textOptions and setting.
     */
    data class PickerItemData(
      val title: String,
      val textOptions: List<String>,
      val defaultOptionIndex: Int,
      val getCurrentOptionIndex: (PickerItemData) -> Int,
      val updateSetting: (PickerItemData, Int) -> Unit,
      val setting: String,
    ) : SettingItemData(Type.SETTING_PICKER_ITEM_DATA) {
      val values get() = textOptions
      val selectedIndexGetter get() = getCurrentOptionIndex
      val selectedIndexSetter get() = updateSetting
    }

    /**
     * Holds a title plus a getter and an updater for a nullable string value. None of the lists
     * built in this class create one.
     */
    data class InputData(
      val title: String,
      val getTeamId: () -> String?,
      val updateTeamId: (String) -> Unit,
    ) : SettingItemData(Type.SETTINGS_INPUT)

    /**
     * Has one constant per SettingItemData subclass, and each subclass passes its own constant to
     * the base constructor.
     */
    enum class Type {
      SETTING_HEADER,
      SETTING_CHEVRON_LINK_DATA,
      SETTING_SWITCH_ITEM_PREF_DATA,
      SETTING_SWITCH_ITEM_LANG_DATA,
      SETTING_PICKER_ITEM_DATA,
      SETTINGS_INPUT
    }
  }

}
