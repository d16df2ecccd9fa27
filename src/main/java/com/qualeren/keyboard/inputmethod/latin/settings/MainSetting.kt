/*
 * Preference row for the main settings menu that writes its title, optional summary and icon into
 * the layout's own view IDs. The icon is chosen by preference key for the known screens; any other
 * key uses the icon set on the preference. @JvmOverloads generates the shorter constructors,
 * including the two-argument one used when preferences are inflated from XML.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.calsara.wrc.keyboard.R

class MainSetting @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.preferenceStyle,
    defStyleRes: Int = 0

) : Preference(context, attrs, defStyleAttr, defStyleRes) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        val itemView: View? = holder.itemView
        if (itemView != null) {
            itemView.findViewById<TextView>(R.id.title)!!.text = title

            // A null summary hides the subtitle view, and a non-null one makes it visible again,
            // which undoes an earlier GONE when a recycled row is bound again.
            summary?.run {
                val summaryView = itemView.findViewById<TextView>(R.id.subtitle)!!
                summaryView.visibility = View.VISIBLE
                summaryView.text = this
            } ?: run {
                itemView.findViewById<TextView>(R.id.subtitle)?.visibility = View.GONE
            }

            // The known screen keys get bundled drawables; any other key falls back to the icon
            // set on the preference, which may be null.
            val icon: Drawable? = when (key) {
                "screen_correction" ->
                    ContextCompat.getDrawable(context, R.drawable.mocha_ma_settings_menu_items_correction_type_icon)
                "screen_advanced" ->
                    ContextCompat.getDrawable(context, R.drawable.mocha_ma_settings_menu_items_advanced_type_icon)
                "screen_theme" ->
                    ContextCompat.getDrawable(context, R.drawable.mocha_ma_settings_menu_items_themes_type_icon)
                "screen_languages" ->
                    ContextCompat.getDrawable(context, R.drawable.mocha_ma_settings_menu_items_language_type_icon)
                "screen_keyboard_sizes" ->
                    ContextCompat.getDrawable(context, R.drawable.mocha_ma_settings_menu_items_kbsize_type_icon)
                "screen_preferences" ->
                    ContextCompat.getDrawable(context, R.drawable.mocha_ma_settings_menu_items_preferences_type_icon)
                else -> this.icon
            }

            // Without an icon, the icon view is left as the layout or an earlier bind set it.
            icon?.run {
                val iconView = itemView.findViewById<ImageView>(R.id.icon)!!
                iconView.setImageDrawable(this)
                iconView.visibility = View.VISIBLE
            }
        }

        if (key == "edit_personal_dictionary") {
            layoutResource = R.layout.an_item
        }
    }
}
