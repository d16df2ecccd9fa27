package com.qualeren.sdk.internal.framework.route

import android.content.Intent
import android.net.Uri

/**
 * Opens a link: a view intent for the URL, started as a new task through the [IntentLauncher],
 * so the browser or the app that handles the link shows it.
 */
internal class Navigator(private val launcher: IntentLauncher) {

    fun navigate(url: String) {
        launcher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
