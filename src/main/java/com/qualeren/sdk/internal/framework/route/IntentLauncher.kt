/*
 * Single-method abstraction for launching an Android Intent, implemented by
 * ActivityIntentLauncher.
 */
package com.qualeren.sdk.internal.framework.route

import android.content.Intent

internal interface IntentLauncher {

    fun launch(intent: Intent)
}
