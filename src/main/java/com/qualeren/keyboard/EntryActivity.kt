package com.qualeren.keyboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import app.di.AppComponent

import app.events.ActivityResolver

class EntryActivity : Activity() {

    /**
     * Trampoline activity: it shows no UI and only forwards to the launcher activity picked at
     * runtime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startLauncherActivity()
        // Skips finish when the activity is already finishing, so it is not called twice.
        if (!isFinishing) finish()
    }

    private fun startLauncherActivity() {
        // NEW_TASK is needed because the start goes through the application context, not this
        // activity.
        // A custom onboarding configuration has no activity to launch.
        val activityClass = ActivityResolver.activityClass() ?: return
        val intent = Intent()
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setClass(AppComponent.component.context, activityClass)
        AppComponent.component.context.startActivity(intent)
    }
}
