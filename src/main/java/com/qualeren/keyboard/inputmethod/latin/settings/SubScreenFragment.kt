package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.SharedPreferences
import androidx.preference.PreferenceFragmentCompat

/**
 * A settings screen that follows changes of the keyboard's preferences while it is shown.
 */
abstract class SubScreenFragment : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    fun getSharedPreferences(): SharedPreferences = preferenceManager.sharedPreferences!!

    override fun onResume() {
        super.onResume()
        getSharedPreferences().registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }
}
