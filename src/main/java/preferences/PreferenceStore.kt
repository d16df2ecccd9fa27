package preferences

import android.content.SharedPreferences

/** The ML SDK's preferences: the version of each downloaded model, under "<model>-version". */
class PreferenceStore(@JvmField val sharedPreferences: SharedPreferences) {
    fun getString(key: String): String? = sharedPreferences.getString(key, null)
}
