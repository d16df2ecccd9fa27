/*
 * Runs ActivationNotificationsScheduler.doWork directly and checks which reminder title it posts
 * in each activation state. run clears all notifications and builds parameters whose input data
 * carries the trigger string. It expects a success result and returns the title of notification id
 * 1, or null. The test goes through three states in order: onboarding unfinished, onboarding
 * finished with the keyboard not selected, and the keyboard selected. Between runs it changes the
 * onboarding preferences and the shadowed input method settings, so the order of the steps
 * matters.
 */
package com.qualeren.keyboard.notifications.activation.internal

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.activation.OnBoardingPreferences
import com.calsara.wrc.keyboard.R
import java.util.UUID
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.ActivationState

// Runs under the manifest's Application, whose startup action gives the worker its component.
@RunWith(RobolectricTestRunner::class)
class ActivationNotificationsSchedulerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)!!
    private val name = app.getString(R.string.mocha_keyboard_name)

    private fun run(trigger: String): String? {
        // Clearing first keeps a previous run's notification from being read as this run's.
        manager.cancelAll()
        // Executors that run each task at once keep doWork on this thread. The progress and
        // foreground updaters throw, so the test fails if the worker reports progress or asks to
        // run in the foreground.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putString("trigger", trigger).build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 1, 0, Executor { it.run() },
            WorkManagerTaskExecutor(Executor { it.run() }), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress here") }, ForegroundUpdater { _, _, _ -> error("no foreground here") },
        )
        assertEquals(ListenableWorker.Result.success(), ActivationNotificationsScheduler(app, params).doWork())
        // Only notification id 1 is read; the result is null when nothing was posted under that
        // id.
        return shadowOf(manager).getNotification(1)?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString()
    }

    @Test
    fun theReminderFitsTheActivationState() {
        // Onboarding not finished: the 5-minute or the 24-hour reminder, as the trigger says.
        assertEquals(app.getString(R.string.mocha_activation_notifications_5min_title, name), run("trigger 5min"))
        assertEquals(app.getString(R.string.mocha_activation_notification_24h_title, name), run("trigger 24h"))

        // Finished, but the keyboard is not the selected one: the switch reminder.
        OnBoardingPreferences(app).prefs.edit().putBoolean(ActivationState.FINISHED, true).commit()
        // FINISHED is committed synchronously before this run, so the worker sees onboarding as
        // finished.
        assertEquals(app.getString(R.string.mocha_activation_notification_switch_title, name), run("trigger 24h"))

        // Selected: no reminder.
        val ime = ComponentName(app.packageName, "com.qualeren.keyboard.framework.MochaIME")
        // Before the last run, the keyboard's component is made both an enabled input method and
        // the secure default input method.
        shadowOf(app.getSystemService(InputMethodManager::class.java))
            .setEnabledInputMethodInfoList(listOf(InputMethodInfo(ime.packageName, ime.className, "Calsara", null)))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.flattenToShortString())
        run("trigger 24h")
        // Every notification is checked, not only id 1, so no reminder of any id may have been
        // posted.
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
