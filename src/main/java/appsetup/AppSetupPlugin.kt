/*
 * Implements Action; each invoke builds a fresh ActivationNotifications and calls it immediately.
 */
package appsetup

import android.app.Application
import app.di.providers.ActivationNotifications
import app.keyboard.support.Action

/** Sets up the activation reminders. */
class AppSetupPlugin(private val application: Application) : Action {
    override fun invoke() = ActivationNotifications()()
}
