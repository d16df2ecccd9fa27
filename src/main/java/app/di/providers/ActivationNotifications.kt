/*
 * Builds the activation notification component once on the main thread from a ConfigRegistry of
 * defaults and the app component, marks it initialized, then installs the default activation
 * callback.
 */
package app.di.providers

import app.activation.ActivationCallbackHolder
import callbacks.ActivationCallbacks
import app.keyboard.ui.AppComponent
import app.keyboard.support.Action
import modules.ConfigDefaults
import notifications.ActivationNotificationsExtensions
import notifications.ConfigRegistry
import app.download.requireNonNullClass
import utils.ensureMainThread

/**
 * Initializes the activation notification extensions once and registers the
 * default activation callback.
 */
class ActivationNotifications() : Action {

  override fun invoke() {
    ensureMainThread()
    // A second call throws rather than rebuilding the component.
    if (ActivationNotificationsExtensions.initialized) {
      throw RuntimeException("ActivationNotificationsExtensions must be initialized only once")
    }
    val appComponent = AppComponent.privateInstance
    appComponent.requireNonNullClass(AppComponent::class.java)
    ActivationNotificationsExtensions.component = ConfigRegistry(ConfigDefaults(4), appComponent, null)
    // Set only after the component is assigned, so an earlier failure leaves it false.
    ActivationNotificationsExtensions.initialized = true
    ActivationCallbackHolder.callback = ActivationCallbacks.defaultCallback
  }
}
