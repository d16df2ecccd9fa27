/*
 * Bridges SharedPreferences change callbacks to the Preferences store, forwarding each changed key
 * to every listener held in store.listeners, in that list's iteration order.
 */
package com.qualeren.sdk.internal.framework.data;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final Preferences store;

    public PreferenceChangeListener(Preferences store) {
        this.store = store;
    }


    /**
     * 一、该方法用于监听使用Preference存储数据的变更,并将变更的key通知给所有已注册的监听者
     */

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key has no name to forward, so such callbacks are dropped.
        if (key != null) {
            for (Preferences.PreferenceChangeListener listener : store.listeners) {
                listener.onPreferenceChanged(key);
            }
        }
    }
}
