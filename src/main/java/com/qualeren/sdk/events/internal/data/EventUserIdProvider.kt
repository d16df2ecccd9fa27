package com.qualeren.sdk.events.internal.data

import com.qualeren.sdk.internal.framework.data.Preferences
import java.util.UUID
import zj.g_2
import zj.t_2
import zj.v_2

/**
 * Creates and stores user IDs for events.
 */
internal class EventUserIdProvider(
    preferences: Preferences,
) {
    /**
     * Both live in the SDK's preferences, whose file is encrypted.
     */
    val userIdPreference =
        Preferences.SharedPref(preferences.sharedPreferences, "events_user_id")
    val createdTimePreference =
        Preferences.LongPreference(preferences.sharedPreferences, "events_user_id_created_time")

    /**
     * Replaces the stored id with a fresh random UUID and records when it was made, then returns
     * it.
     */
    fun resetUserId(): String {
        val newUserId = UUID.randomUUID().toString()
        userIdPreference.set(newUserId)
        val now = v_2.N(t_2.u)
        // Created time is stored as epoch milliseconds.
        createdTimePreference.set(g_2.z(now.A(), now.p.q.s).E())
        return newUserId
    }

}
