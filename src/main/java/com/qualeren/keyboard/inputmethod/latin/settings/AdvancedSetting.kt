/*
 * Shows a plain preference row: each bind copies the title into the title view and the summary
 * into a subtitle view that is hidden when there is no summary.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.calsara.wrc.keyboard.R

class AdvancedSetting @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.preferenceStyle, defStyleRes: Int = 0) : Preference(context!!, attrs, defStyleAttr, defStyleRes) {
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        holder.itemView?.let { view ->
            view.findViewById<TextView>(com.appsflyer.R.id.title)!!.text = title
            val subtitle: TextView = view.findViewById<TextView>(R.id.subtitle)!!
            // With a null summary the subtitle keeps whatever text an earlier bind left, but it is
            // hidden below, so that text never shows.
            summary?.let {
                subtitle.text = it
            }
            subtitle.visibility = if(summary != null) View.VISIBLE else View.GONE
        }
    }
}
