package com.qualeren.sdk.internal.framework.data

import android.content.SharedPreferences
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * These are typed wrappers over one SharedPreferences file. Writes use apply(), so reads in this
 * process see them at once while disk storage happens later.
 */
internal class Preferences(moshi: Moshi, val sharedPreferences: SharedPreferences) {

    private val preferences = sharedPreferences

    interface PreferenceChangeListener {
        fun onPreferenceChanged(key: String)
    }

    @JvmField val listeners: MutableSet<PreferenceChangeListener> = mutableSetOf()

    private val apiConfigAdapter = moshi.adapter(ApiClientConfig::class.java)

    @JvmField val adapter: JsonAdapter<SyncPreference> = moshi.adapter(SyncPreference::class.java)

    val installTime: LongPreference = LongPreference(preferences, "sdk_install_time")
    val firstRunTime: LongPreference = LongPreference(preferences, "sdk_first_run_time")

    private val clientConfig: SharedPref = SharedPref(preferences, "client_config")
    var config: ApiClientConfig?
        get() = clientConfig.get()?.let { apiConfigAdapter.fromJson(it) }
        set(value) = clientConfig.set(value?.let { apiConfigAdapter.toJson(it) })
    val channelOverride = SharedPref(preferences, "channel_override")
    /**
     * The name of the search channel the app chose as default, stored in channel_override.
     */
    var searchDefaultChannel: String?
        get() = channelOverride.get()
        set(value) = channelOverride.set(value)
    val zsbStore = SharedPref(preferences, "zsb")
    /**
     * The caller supplies the key. An absent entry gives null.
     */
    fun getSyncPreference(key: String) = preferences.getString(key, null)?.let {
        try {
            adapter.fromJson(it)
        } catch (exception: Exception) {
            // A persisted preference that can't be restored is treated as unset.
            null
        }
    }
    val userLocale = SharedPref(preferences, "user_locale")
    val userAccessId = SharedPref(preferences, "user_access_id")
    val userAccessToken = SharedPref(preferences, "user_access_token")
    val userRefreshToken = SharedPref(preferences, "user_refresh_token")
    val userEmail = SharedPref(preferences, "user_email")
    val userRegisterPassword = SharedPref(preferences, "user_register_password")

    /**
     * The UI dark mode state. True if dark mode is enabled, false if it is disabled, or null if unset.
     */
    val uiDarkModeState: BooleanPreference = BooleanPreference(preferences, "ui_dark_mode_state")

    /** Whether the accessibility service (TalkBack) was turned on, as the search state receiver last heard. */
    val isTalkBackStateChanged: BooleanPreference = BooleanPreference(preferences, "is_talk_back_state_changed")

    /**
     * The default is stored only when nothing is stored yet, so an existing choice is never
     * overwritten.
     */
    fun booleanPreference(key: String?, default: Boolean?): BooleanPreference {
        val preference = BooleanPreference(preferences, key)
        if (preference.get() == null && default != null) {
            preference.set(default)
        }
        return preference
    }

    private val changeListener: SharedPreferences.OnSharedPreferenceChangeListener

    init {
        // Every changed key is forwarded to listeners.
        val pref = com.qualeren.sdk.internal.framework.data.PreferenceChangeListener(this)
        // SharedPreferences only holds its listeners weakly, so a strong reference is kept here.
        changeListener = pref
        preferences.registerOnSharedPreferenceChangeListener(pref)
    }

    class SharedPref(private val preferences: SharedPreferences, val key: String?) {
        fun get(): String? = preferences.getString(key, null)

        /**
         * Storing null removes the entry, so get then returns null.
         */
        fun set(value: String?) {
            preferences.edit().putString(key, value).apply()
        }
    }

    /**
     * This writes the same key that userAccessId.set would.
     */
    fun setUserAccessId(accessId: String?) {
        userAccessId.apply { preferences.edit().putString(key, accessId).apply() }
    }

    /**
     * A null value removes the token entry.
     */
    fun clearUserAccessToken() {
        userAccessToken.apply { preferences.edit().putString(key, null).apply() }
    }

    fun setUserRefreshToken(refreshToken: String?) {
        userRefreshToken.apply { preferences.edit().putString(key, refreshToken).apply() }
    }
    class BooleanPreference(private val preferences: SharedPreferences, val key: String?) {
        /**
         * contains() tells unset apart from a stored false.
         */
        fun get(): Boolean? = if (preferences.contains(key)) preferences.getBoolean(key, false) else null

        fun set(value: Boolean?) {
            // Null is written as false, not removed, so get then returns false rather than
            // null.
            preferences.edit().putBoolean(key, value ?: false).apply()
        }
    }

    class LongPreference(private val preferences: SharedPreferences, private val key: String?) {
        /**
         * contains() tells unset apart from a stored 0.
         */
        fun get(): Long? = if (preferences.contains(key)) preferences.getLong(key, 0) else null

        fun set(value: Long?) {
            // Null is written as 0, so get then returns 0 rather than null.
            preferences.edit().putLong(key, value ?: 0).apply()
        }
    }
}
