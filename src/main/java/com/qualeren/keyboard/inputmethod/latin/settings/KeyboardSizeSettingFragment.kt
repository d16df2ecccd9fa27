/*
 * Keyboard size chooser built on RadioListFragment, using localized labels as its option values.
 * Keys from a string resource become labels through KeyboardSizeOptions, and labels become keys
 * again before saving. To preview a choice, it focuses a 1×1 transparent EditText added to the
 * root layout and asks the input method to show itself for it. That field is created in
 * onCreateView, so the feedback action only works after the view exists.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.analytics2.AnalyticsScreen
import app.analytics2.Event
import app.di.AppComponent
import com.calsara.wrc.keyboard.R

class KeyboardSizeSettingFragment : RadioListFragment<String>() {

    private val sizeOptions = KeyboardSizeOptions()

    override fun getTitle(): String {
        return requireContext().getString(R.string.mocha_settings_screen_keyboard_size)
    }

    override fun getValuePatternResId(): Int {
        return R.string.mocha_simple_abbreviation
    }

    /**
     * Each array entry is a size key, such as "xs", shown as its label; an entry outside the five
     * keys is shown with the medium label.
     */
    override fun getOptions(): List<String> {
        return requireContext()
            .resources
            .getStringArray(R.array.mocha_setting_keyboard_size)
            .map { sizeOptions.toLabel(requireContext(), it) }
    }

    override fun getSavedValue(): String {
        // The stored key is turned into a label so that it can match one of the option labels.
        val savedKey = Settings.readKeyboardSize(preferenceManager.sharedPreferences)
        return sizeOptions.toLabel(requireContext(), savedKey)
    }

    override fun getDefaultValue(): String {
        return ""
    }

    override fun getFeedbackAction(): (String) -> Unit {
        return {
            val manager = ContextCompat.getSystemService(
                requireContext(),
                InputMethodManager::class.java
            )
            // Hides the input method for the hidden field, gives that field focus and asks the
            // input method to show again, so the keyboard comes up for it.
            manager?.hideSoftInputFromWindow(invisibleEditText.windowToken, 0)
            invisibleEditText.requestFocus()
            manager?.showSoftInput(invisibleEditText, 0)
        }
    }

    override fun getSaveAction(): (String) -> Unit {
        return {
            // The label is mapped back to a key before it is stored; a label matching no size is
            // stored as "m".
            val stateKey = sizeOptions.toKey(requireContext(), it)

            preferenceManager.sharedPreferences!!
                .edit()
                .putString("pref_keyboard_size", stateKey)
                .apply()

            // The analytics name is the stored key, not the label, so it is the same in every
            // locale.
            val buttonName = stateKey
            val fragmentScreenName = AnalyticsScreen.keyboardSize
            val event = Event("ui_button_tapped")
            event.putString("name", buttonName)
            event.putString("screen_name", fragmentScreenName.name)
            fragmentScreenName.type?.let { event.putString("screen_type", it) }
            AppComponent.component.experiments.trackEvent(event)
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var invisibleEditText: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast requires the base class's root view to be a ConstraintLayout; otherwise it
        // throws ClassCastException.
        val root = super.onCreateView(inflater, container, savedInstanceState) as ConstraintLayout
        invisibleEditText = EditText(root.context).apply {
            // A one-pixel, transparent field can take focus and open the keyboard while staying
            // practically invisible.
            layoutParams = ConstraintLayout.LayoutParams(1, 1)
            setBackgroundColor(Color.TRANSPARENT)
        }
        root.addView(invisibleEditText)
        return root
    }
}
