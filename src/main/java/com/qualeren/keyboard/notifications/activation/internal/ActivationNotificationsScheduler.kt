/*
 * Background work that decides whether to post an onboarding notification about activating the
 * keyboard. It uses the "trigger" input string and the onboarding state. If the keyboard is not
 * activated, it sends a 5-minute or 24-hour reminder. If it is activated but not completed, and no
 * activation_completed flag is stored, it sends a switch reminder; otherwise it sends nothing. All
 * reminders use notification id 1.
 */
package com.qualeren.keyboard.notifications.activation.internal

import app.activation.OnBoardingPreferences
import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.calsara.wrc.keyboard.R
import javax.inject.Inject
import app.events.ActivityResolver
import notification.NotificationRequest
import notification.NotificationSender
import notifications.ActivationNotificationsExtensions
import onboarding.OnboardingProvider

class ActivationNotificationsScheduler(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var activationExtensions: OnboardingProvider
    @Inject
    lateinit var notificationSender: NotificationSender
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var activationHistory: OnBoardingPreferences

    override fun doWork(): Result {
        // Must run first, because the lateinit fields throw if they are read before injection.
        ActivationNotificationsExtensions.component.inject(this)

        val scheduleType = inputData.getString("trigger")
        val activated = activationExtensions.getLayoutConfig().isActivated()
        val completed = activationExtensions.getLayoutConfig().isCompleted()

        val notification = if (!activated) {
            // Only the exact string "trigger 5min" picks the 5-minute text. Any other value,
            // including a missing trigger, falls through to the 24-hour text.
            if (scheduleType == "trigger 5min") {
                val title = requireContext().getString(R.string.mocha_activation_notifications_5min_title, getKeyboardName())
                val text = requireContext().getString(R.string.mocha_activation_notification_5min_content, getKeyboardName())
                NotificationRequest(
                    title = title,
                    content = text,
                    intent = buildIntent(),
                    notificationId = 1
                )
            } else {
                // 24h
                val title = requireContext().getString(R.string.mocha_activation_notification_24h_title, getKeyboardName())
                val text = requireContext().getString(R.string.mocha_activation_notification_24h_content)
                NotificationRequest(
                    title = title,
                    content = text,
                    intent = buildIntent(),
                    notificationId = 1
                )
            }
        } else if (!completed) {
            // The stored flag defaults to false, so a missing key still sends the switch reminder.
            if (!activationHistory.prefs.getBoolean("activation_completed", false))
            {
                val title = requireContext().getString(R.string.mocha_activation_notification_switch_title, getKeyboardName())
                val text = requireContext().getString(R.string.mocha_activation_notification_switch_content)
                NotificationRequest(
                    title = title,
                    content = text,
                    intent = buildIntent(),
                    notificationId = 1
                )
            } else {
                null
            }
        } else {
            null
        }

        notification?.let { request ->
            notificationSender.send(request)
        }

        // Reports success whether or not a notification was sent, so WorkManager does not retry
        // this run.
        return Result.success()
    }

    fun buildIntent(): Intent {
        // The intent targets the activity that the resolver resolves.
        return Intent(requireContext(), ActivityResolver.activityClass())
    }

    /**
     * Returns the injected context, which shadows the Worker constructor's context parameter.
     */
    fun requireContext(): Context {
        return context
    }

    fun getKeyboardName(): String {
        return requireContext().getString(R.string.mocha_keyboard_name)
    }
}
