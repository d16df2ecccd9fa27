package notifications

import android.content.Context
import app.activation.OnBoardingPreferences
import app.keyboard.ui.AppComponent
import com.qualeren.keyboard.notifications.activation.internal.ActivationNotificationsScheduler
import modules.ConfigDefaults
import notification.createNotificationSender
import onboarding.OnboardingProvider

/**
 * The activation notifications' component: fills the reminder worker's fields from the app's graph.
 * The last argument is unused.
 */
class ConfigRegistry(
    val defaults: ConfigDefaults,
    private val appComponent: AppComponent,
    marker: Any?,
) {
    val context: Context
        get() = appComponent.context

    fun inject(worker: ActivationNotificationsScheduler) {
        worker.activationExtensions = OnboardingProvider
        worker.context = context
        worker.notificationSender = createNotificationSender(context)
        worker.activationHistory = OnBoardingPreferences(context)
    }
}
