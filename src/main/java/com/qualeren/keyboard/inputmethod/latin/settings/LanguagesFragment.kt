/*
 * Lets the user choose which keyboard subtypes (languages) are enabled, or follow the system
 * locales instead. The working list subtypes is loaded from the enabled subtypes in onCreate,
 * edited by the switches in the list and written back through RichInputMethodManager in onStop,
 * together with the system mode flag. The list has three fixed rows: a header, the system mode
 * switch and a second header. After them come all subtypes, with the additional ones marked,
 * sorted by locale name. While system mode is on, the language switches are disabled.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsScreen
import app.analytics2.Event
import app.di.AppComponent
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager
import com.qualeren.keyboard.inputmethod.latin.utils.AdditionalSubtypeUtils

class LanguagesFragment : Fragment(), Titled {

    /**
     * The shared manager is initialized at construction, before onCreate reads subtypes and
     * preferences from it.
     */
    val inputMethodManager: RichInputMethodManager = RichInputMethodManager.getInstance()
    /**
     * The working selection. Each switch's checked state comes from contains() on this list, and
     * the switch adds or removes items in it, so both depend on how SettingsSubtype defines
     * equality.
     */
    var subtypes: ArrayList<SettingsSubtype> = ArrayList()

    init {
        inputMethodManager.initialize()
    }

    override fun getTitle(): String {
        return resources.getString(R.string.mocha_language_selection_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subtypes = ArrayList(AdditionalSubtypeUtils.toSettingsSubtypes(inputMethodManager.enabledSubtypes))
        // When the preference has never been written, system mode starts on.
        systemLocalesMode = inputMethodManager.sharedPreferences.getBoolean(
            "system_locales_mode",
            true
        )
    }

    /**
     * This initial value lasts only until onCreate replaces it with the stored flag.
     */
    var systemLocalesMode = false

    /**
     * Cleared in onDestroyView so the fragment does not keep the destroyed view hierarchy.
     */
    var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.mocha_settings_languages, container, false).apply {
            recyclerView = this as RecyclerView
            this.layoutManager = LinearLayoutManager(this.context)
            // The adapter gets every subtype, marked against the current selection and sorted by
            // localeName; the rows are fixed once the view is created.
            this.adapter = SwitchItemAdapter(

                AdditionalSubtypeUtils.markAdditionalSubtypes(
                    inputMethodManager.allSubtypes,
                    AdditionalSubtypeUtils.toInputMethodSubtypes(subtypes)
                ).sortedBy { it.localeName }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView = null
    }

    override fun onStop() {
        super.onStop()

        // Runs on every stop, so the selection and the mode are saved whenever the screen is left,
        // changed or not.
        val selectedSubtypes = AdditionalSubtypeUtils.toInputMethodSubtypes(subtypes)
        inputMethodManager.setEnabledSubtypes(selectedSubtypes, systemLocalesMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentScreenName = AnalyticsScreen.languages
        val event = Event("ui_screen_shown")
        event.putString("name", fragmentScreenName.name)
        fragmentScreenName.type?.let { event.putString("type", it) }
        AppComponent.component.experiments.trackEvent(event)
    }

    inner class SwitchItemAdapter(

        val items: List<SettingsSubtype>

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            // Three fixed rows come before the language items.
            return items.size + 3
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(context)
            val view = when (viewType) {
                VIEW_TYPE_HEADER_SYSTEM,
                VIEW_TYPE_HEADER_LANGUAGES -> inflater.inflate(R.layout.mocha_settings_item_header, parent, false).apply {
                    // Header text is set once when the row is created, because onBindViewHolder
                    // has no case for headers.
                    val label = requireViewById<TextView>(R.id.header)
                    if (viewType == VIEW_TYPE_HEADER_SYSTEM) {
                        label.setText(R.string.mocha_keyboard_name)
                    } else {
                        label.setText(R.string.mocha_language_settings_active_mode_title)
                    }
                }
                else ->
                    inflater.inflate(R.layout.mocha_settings_item_switch, parent, false)
            }
            // The view type is passed on so the holder knows which child views to look up.
            return SwitchItem(view, viewType)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            viewHolder as SwitchItem
            val viewType = getItemViewType(position)

            when (viewType) {
                VIEW_TYPE_SYSTEM -> {
                    viewHolder.title.text = getString(R.string.mocha_language_settings_system_mode_title)
                    viewHolder.toggle?.run {
                        isChecked = systemLocalesMode
                        // When the click listener runs, isChecked already holds the new state.
                        // Redrawing every row enables or disables the language switches to match
                        // the new mode.
                        setOnClickListener {
                            systemLocalesMode = isChecked
                            notifyDataSetChanged()
                        }
                        // A tap anywhere on the row is passed to the switch, so the whole row
                        // toggles it.
                        viewHolder.itemView.setOnClickListener {
                            performClick()
                        }
                    }
                }
                VIEW_TYPE_LANGUAGE -> {
                    // Shifted past the three fixed rows, so position 3 shows items[0].
                    val item = items[position - 3]
                    // Languages can be edited only while system mode is off.
                    val activeModeChecked = !systemLocalesMode
                    viewHolder.title.isEnabled = activeModeChecked
                    viewHolder.title.text = item.localeName
                    viewHolder.toggle?.run {
                        isClickable = activeModeChecked
                        isEnabled = activeModeChecked
                        // Shows the state held in the working list, so a rebind after toggling
                        // keeps the current state.
                        isChecked = subtypes.contains(item)
                        setOnClickListener {
                            // isChecked is already the new state, so a switch turned on adds the
                            // item and a switch turned off removes it.
                            if (isChecked) subtypes.add(item) else subtypes.remove(item)
                        }
                        viewHolder.itemView.setOnClickListener {
                            performClick()
                        }
                    }
                }
            }
        }

        /**
         * Positions 0 to 2 are the fixed rows; every later position is a language row.
         */
        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> VIEW_TYPE_HEADER_SYSTEM
                1 -> VIEW_TYPE_SYSTEM
                2 -> VIEW_TYPE_HEADER_LANGUAGES
                else -> VIEW_TYPE_LANGUAGE
            }
        }
    }

    private inner class SwitchItem(

        view: View,
        viewType: Int

    ) : RecyclerView.ViewHolder(view) {

        val title: TextView
        val toggle: SwitchCompat?

        init {
            // Switch rows take their title and switch from the switch layout. Header rows use the
            // header text view and have no switch, which is why toggle is nullable and binding
            // reaches it through ?.run.
            when (viewType) {
                VIEW_TYPE_SYSTEM,
                VIEW_TYPE_LANGUAGE -> {
                    title = view.requireViewById(R.id.title)
                    view.findViewById<TextView>(R.id.subtitle)
                    toggle = view.findViewById(R.id.switchItem)
                }
                else -> {
                    title = view.requireViewById(R.id.header)
                    toggle = null
                }
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER_SYSTEM = 0

        private const val VIEW_TYPE_HEADER_LANGUAGES = 1

        private const val VIEW_TYPE_SYSTEM = 2

        private const val VIEW_TYPE_LANGUAGE = 3
    }
}
