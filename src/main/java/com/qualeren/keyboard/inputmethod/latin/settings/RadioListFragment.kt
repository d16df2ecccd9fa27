/*
 * Builds a single-choice settings screen as a RecyclerView of radio rows. Subclasses supply the
 * options, the saved and default values, a label pattern and a save action. onCreatePreferences
 * only chooses the preferences file. The list is built in onCreateView, where each option becomes
 * an ItemView with a formatted title and a checked flag. RadioAdapter binds those items and passes
 * each row's click to RadioItemClickListener, together with the item, holder, adapter, position
 * and this fragment.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.AudioAndHapticFeedbackManager
import app.settings.listeners.RadioItemClickListener
import app.keyboard.support.PreferencesHelper
import app.utils.layoutInflater as inflater

abstract class RadioListFragment<T> : PreferenceFragmentCompat(), Titled {

    // Subclasses can override to get feedback
    open fun getFeedbackAction(): (T) -> Unit = {}

    /**
     * Each option becomes one row, in list order, and the whole list is built once per
     * onCreateView.
     */
    abstract fun getOptions(): List<T>

    /**
     * Every row whose value equals this starts checked; if nothing equals it, no row starts
     * checked.
     */
    abstract fun getSavedValue(): T

    /**
     * A string resource with one format argument, which is filled with the option's toString().
     */
    abstract fun getValuePatternResId(): Int

    abstract fun getSaveAction(): (T) -> Unit

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Set the SharedPreferences name for this fragment
        preferenceManager.sharedPreferencesName = PreferencesHelper.getPreferencesName()
    }

    /**
     * If its toString() is empty and it is not among the options, no extra default row is added.
     */
    abstract fun getDefaultValue(): T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Initialised with the fragment's context before any row is built or clicked.
        AudioAndHapticFeedbackManager.init(context)
        val view = inflater.inflate(R.layout.mocha_settings_radio_list, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.options_list)!!
        // With no item animator, changes to the checked rows redraw at once without animation.
        recyclerView.itemAnimator = null
        val items = mutableListOf<ItemView<T>>()
        // Whether the system value is one of the options
        var hasMatch = false
        getOptions().forEach { item ->
            val title: String
            // Uses equals. For example, with options 1, 2, 3 and a default of 2, the row for 2
            // combines its formatted value with the system-default text in the system value
            // pattern.
            if (item == getDefaultValue()) {
                val systemDefaultString = view.resources.getString(
                    R.string.mocha_settings_system_value_pattern,
                    view.resources.getString(getValuePatternResId(), item.toString()),
                    view.resources.getString(R.string.mocha_settings_system_default)
                )
                title = systemDefaultString
                hasMatch = true
            } else {
                title = view.resources.getString(getValuePatternResId(), item.toString())
            }
            // getSavedValue and getDefaultValue are called again for every option rather than
            // cached.
            val itemView = ItemView(title, item, item == getSavedValue())
            items.add(itemView)
        }
        // Offer the system default when it isn't among the options
        if (!hasMatch && getDefaultValue().toString().isNotEmpty()) {
            items.add(ItemView(
                view.resources.getString(R.string.mocha_settings_system_default),
                getDefaultValue(),
                getDefaultValue() == getSavedValue()
            ))
        }

        recyclerView.adapter = RadioAdapter(items)
        return view
    }

    /**
     * checked is mutable, so a row's state can change after the list is built.
     */
    data class ItemView<T>(
        val title: String,
        val value: T,
        var checked: Boolean
    )

    inner class RadioAdapter(val items: List<ItemView<T>>) : RecyclerView.Adapter<RadioAdapter.ViewHolder>() {
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: TextView = itemView.findViewById(R.id.title)!!
            val radio: RadioButton = itemView.findViewById(R.id.radio)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = parent.context.inflater().inflate(R.layout.mocha_settings_radio_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.title.text = item.title
            holder.radio.isChecked = item.checked
            // A new listener is made on each bind and captures the position at bind time.
            holder.itemView.setOnClickListener(RadioItemClickListener(item, holder, this@RadioAdapter, position, this@RadioListFragment))
        }

        override fun getItemCount() = items.size
    }
}
