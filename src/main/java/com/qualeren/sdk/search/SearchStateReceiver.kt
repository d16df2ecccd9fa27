/*
 * Broadcast receiver that turns a STATE integer extra into the shared preferences'
 * TalkBack-changed flag, with the preferences fetched lazily from the DI graph.
 */
package com.qualeren.sdk.search

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.qualeren.sdk.internal.DiComponents

class SearchStateReceiver : BroadcastReceiver() {

    internal val repository by lazy { DiComponents.framework.preferences() }

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra reads as 0, and any value other than 16 or 32 leaves the flag unchanged.
        when (intent.getIntExtra("STATE", 0)) {
            16 -> {
                repository.isTalkBackStateChanged.set(false)
            }

            32 -> {
                repository.isTalkBackStateChanged.set(true)
            }
        }
    }
}
