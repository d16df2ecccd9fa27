/*
 * Draws a checkbox preference as a Switch row. Each bind copies the title and summary, hides the
 * subtitle when summary is null, syncs the switch to isChecked and then attaches a
 * CheckBoxChangeListener for this preference.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceViewHolder
import com.calsara.wrc.keyboard.R
import app.settings.listeners.CheckBoxChangeListener

class CheckBoxSetting @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.preferenceStyle, defStyleRes: Int = 0) :
        CheckBoxPreference(context!!, attrs, defStyleAttr, defStyleRes) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        (holder.findViewById(com.appsflyer.R.id.title) as TextView).text = title
        val subtitle = holder.findViewById(R.id.subtitle) as TextView
        summary?.let {
            subtitle.text = it
        }
        subtitle.visibility = if (summary != null) View.VISIBLE else View.GONE
        val checkbox = holder.findViewById(R.id.switchItem) as Switch
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = isChecked
        // The listener is replaced on each bind; clearing it before setting isChecked keeps the old listener
        // from reacting to a recycled row.
        checkbox.setOnCheckedChangeListener(CheckBoxChangeListener(this))
    }
}
