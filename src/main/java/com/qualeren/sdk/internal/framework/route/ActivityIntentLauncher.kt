/*
 * Starts an activity for an intent through the given context, but only when the package manager
 * resolves an activity to handle it.
 */
package com.qualeren.sdk.internal.framework.route

import android.content.Context
import android.content.Intent

internal class ActivityIntentLauncher(val context: Context) : IntentLauncher {

    override fun launch(intent: Intent) {
        // Skipping unresolved intents keeps startActivity from throwing ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
