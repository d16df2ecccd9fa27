/*
 * Handles taps for three settings controls, with the behaviour picked by which constructor built
 * the listener: kind 0 for the use-system-languages switch, kind 1 for one language row's switch,
 * kind 2 for a picker row. Each constructor stores its three arguments in untyped fields plus a
 * kind code, and onClick casts them back according to that code. The two switch paths update the
 * fragment's subtypes list, report a ui_button_tapped analytics event and pass the list to the
 * fragment's input method manager; the picker path inflates a dialog view, wires its controls and
 * hands it to the settings view.
 */
package app.settings.listeners

import app.ui.actions.ClickListener
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.settings.LanguagesFragment
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsModel
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsSubtype
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsView
import com.qualeren.keyboard.inputmethod.latin.utils.AdditionalSubtypeUtils
import app.di.AppComponent
import app.home.feed.ActionClickListener
import app.utils.KeyboardUtils
import androidx.viewbinding.ViewBindings

class SettingsClickListener : View.OnClickListener {
    /**
     * Selects the onClick branch and is fixed by the constructor used to 0, 1 or 2; any value
     * other than 0 or 1 takes the picker branch.
     */
    val kind: Int
    /**
     * Declared as Any so one class can hold the differing argument types of all three
     * constructors; the casts in onClick succeed because each kind is only ever paired with its
     * own constructor's types.
     */
    val control: Any
    val extra: Any
    val owner: Any

    /**
     * Kind 0: the fragment, its system-languages switch, and the adapter whose subtype rows are
     * refreshed after the change.
     */
    constructor(
        owner2: LanguagesFragment,
        control2: Switch,
        extra2: LanguagesFragment.SwitchItemAdapter
    ) {
        this.kind = 0
        this.owner = owner2
        this.control = control2
        this.extra = extra2
    }

    /**
     * Kind 1: one language row's subtype, the fragment whose enabled list it toggles, and the
     * switch shown for that row.
     */
    constructor(
        extra2: SettingsSubtype,
        owner2: LanguagesFragment,
        control2: Switch
    ) {
        this.kind = 1
        this.extra = extra2
        this.owner = owner2
        this.control = control2
    }

    /**
     * Kind 2: a picker setting's data, the settings view that owns it, and the row it belongs to.
     */
    constructor(
        owner2: SettingsView,
        control2: SettingsModel.SettingItemData.PickerItemData,
        extra2: SettingsView.SettingPickerItem
    ) {
        this.kind = 2
        this.owner = owner2
        this.control = control2
        this.extra = extra2
    }

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val fragment = owner as LanguagesFragment
                val switchView = control as Switch
                val adapter = extra as LanguagesFragment.SwitchItemAdapter
                // A Switch flips its checked state before the click listener runs, so isChecked
                // already holds the new mode.
                fragment.systemLocalesMode = switchView.isChecked
                val experiments = AppComponent.component.experiments
                val languages = AnalyticsScreen.languages
                // The analytics extra carries the new switch state as text.
                val str = if (switchView.isChecked) "true" else "false"
                val analyticsEvent = AnalyticsEvent("ui_button_tapped")
                analyticsEvent.putString("name", "use_system_languages")
                analyticsEvent.putString("screen_name", languages.name)
                val type = languages.type
                // screen_type is optional and is left out of the event when the screen has none.
                if (type != null) {
                    analyticsEvent.putString("screen_type", type)
                }
                analyticsEvent.putString("extra", str)
                experiments.trackEvent(analyticsEvent)
                // Turning the mode on enables every subtype the manager knows and rebuilds the
                // fragment's list from them; turning it off leaves the list as it is and only
                // refreshes the rows below.
                if (fragment.systemLocalesMode) {
                    val inputMethodManager = fragment.inputMethodManager
                    inputMethodManager.setEnabledSubtypes(inputMethodManager.allSubtypes, true)
                    val manager = fragment.inputMethodManager
                    val allSubtypes = manager.allSubtypes
                    // Clearing before refilling makes the list match allSubtypes exactly, with no
                    // leftovers from earlier selections.
                    fragment.subtypes.clear()
                    fragment.subtypes.addAll(AdditionalSubtypeUtils.toSettingsSubtypes(allSubtypes))
                    val switchItemAdapter = fragment.recyclerView?.adapter as LanguagesFragment.SwitchItemAdapter
                    val adapterSize = switchItemAdapter.itemCount
                    for (index in 0 until adapterSize) {
                        // Rows of view type 3 hold subtypes, offset by three positions
                        if (switchItemAdapter.getItemViewType(index) == 3) {
                            val settingsSubtype = switchItemAdapter.items[index - 3]
                            // Each subtype row is marked enabled exactly when
                            // fragment.subtypes.contains reports it, so the rows agree with the
                            // list just rebuilt.
                            settingsSubtype.isEnabled = fragment.subtypes.contains(settingsSubtype)
                        }
                    }
                    // Passes the rebuilt list together with the mode flag, which is true on this
                    // path.
                    fragment.inputMethodManager.setEnabledSubtypes(AdditionalSubtypeUtils.toInputMethodSubtypes(fragment.subtypes), fragment.systemLocalesMode)
                }
                val size = adapter.items.size
                // The range is inclusive, so with 5 items positions 3 to 7 are passed to f, one
                // per item shifted by three.
                for (position in 3..size + 2) {
                    adapter.notifyItemChanged(position)
                }
            }
            1 -> {
                val subtype = extra as SettingsSubtype
                val fragment = owner as LanguagesFragment
                val switchView = control as Switch
                // Enabling is always allowed; disabling is allowed only while more than one
                // subtype is in the list, so the last language cannot be switched off. With a
                // single enabled subtype left, the code skips to re-checking the switch and
                // showing a message.
                if (!subtype.isEnabled || fragment.subtypes.size > 1) {
                    // isSelected keeps the state from before the tap; everything below relies on
                    // it, and isEnabled is flipped only at the very end.
                    val isSelected = subtype.isEnabled
                    if (isSelected) {
                        fragment.subtypes.remove(subtype)
                    } else {
                        fragment.subtypes.add(subtype)
                    }
                    val experiments = AppComponent.component.experiments
                    val subtypeName = subtype.toString()
                    val languages = AnalyticsScreen.languages
                    // The extra reports the new state, the inverse of the old one: turning off an
                    // enabled subtype logs false.
                    val str = if (isSelected) "false" else "true"
                    val analyticsEvent = AnalyticsEvent("ui_button_tapped")
                    analyticsEvent.putString("name", subtypeName)
                    analyticsEvent.putString("screen_name", languages.name)
                    val type = languages.type
                    if (type != null) {
                        analyticsEvent.putString("screen_type", type)
                    }
                    analyticsEvent.putString("extra", str)
                    experiments.trackEvent(analyticsEvent)
                    // The manager receives the list after the add or remove, so it already
                    // reflects this tap.
                    fragment.inputMethodManager.setEnabledSubtypes(AdditionalSubtypeUtils.toInputMethodSubtypes(fragment.subtypes), fragment.systemLocalesMode)
                    subtype.isEnabled = !isSelected
                    return
                }
                // Undoes the toggle the tap made on the switch, since the last language stays on.
                switchView.isChecked = true
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(fragment.context, R.string.mocha_remove_all_languages_settings_message, 0).show()
            }
            else -> {
                val settingsView = owner as SettingsView
                val itemData = control as SettingsModel.SettingItemData.PickerItemData
                val settingsItem = extra as SettingsView.SettingPickerItem
                // A disabled view ignores the tap, and no dialog is built.
                if (view.isEnabled) {
                    d0.a_2.d_2.b(settingsView.context, WindowManager::class.java)
                    // Inflated with no parent, so the view is not attached here; the views handler
                    // receives it further down.
                    val dialogView = KeyboardUtils.layoutInflater(settingsView.context)
                        .inflate(R.layout.mocha_settings_picker_item_dialogue, null, false)
                    val layout = dialogView as LinearLayout
                    // Id of the view being looked up, reported if it is missing
                    var missingId = R.id.foreground
                    // Required children are looked up in turn, and missingId is moved to the next
                    // id before each lookup, so on failure it names the first view that was not
                    // found.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(dialogView, R.id.foreground) != null) {
                        missingId = R.id.negative_button
                        val negativeButton: Button? = ViewBindings.findChildViewById(dialogView, R.id.negative_button)
                        if (negativeButton != null) {
                            missingId = R.id.picker
                            val picker: NumberPicker? = ViewBindings.findChildViewById(dialogView, R.id.picker)
                            if (picker != null) {
                                missingId = R.id.positive_button
                                val positiveButton: Button? = ViewBindings.findChildViewById(dialogView, R.id.positive_button)
                                if (positiveButton != null) {
                                    missingId = com.appsflyer.R.id.title
                                    val title: TextView? = ViewBindings.findChildViewById(dialogView, com.appsflyer.R.id.title)
                                    if (title != null) {
                                        // The range is set before the value because NumberPicker
                                        // clamps value into minValue..maxValue; with 4 values the
                                        // range is 0 to 3, and a selected index of 2 shows the
                                        // third entry.
                                        picker.minValue = 0
                                        picker.maxValue = itemData.values.size - 1
                                        picker.value = itemData.selectedIndexGetter(itemData)
                                        // Shows the item strings in place of the numbers, index
                                        // for index.
                                        picker.displayedValues = itemData.values.toTypedArray()
                                        // Later wheel changes go to a listener built from the item
                                        // data and its row.
                                        picker.setOnValueChangedListener(PickerValueListener(itemData, settingsItem))
                                        title.text = itemData.title
                                        negativeButton.setOnClickListener(ActionClickListener(settingsItem, settingsView))
                                        positiveButton.setOnClickListener(ClickListener(settingsItem, settingsView))
                                        // Reached only when all five views were found; returning
                                        // here skips the exception below.
                                        settingsView.viewsHandler.setSelectedView(layout)
                                        return
                                    }
                                }
                            }
                        }
                    }
                    // Resolves the missing id to its resource name for the exception message.
                    val resourceName = dialogView.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
        }
    }
}
