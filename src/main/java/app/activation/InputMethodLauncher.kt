/*
 * Sends the user to the system input-method settings while scheduling a delayed ImeReadyHandler
 * message, and opens the system keyboard picker from dismiss.
 */
package app.activation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import onboarding.OnboardingScreenCallbacks

public class InputMethodLauncher(
  private val context: Context,
) : OnboardingScreenCallbacks {

  private var pendingHandler: ImeReadyHandler? = null

  override fun showSuccessScreen(activity: Activity, callback: (() -> Unit)?) {
    // Cancels the earlier handler's pending message so only the newest callback is scheduled.
    pendingHandler?.removeMessages(0)
    val handler = ImeReadyHandler(activity, callback?.let { onReady -> Runnable { onReady() } })
    // The delay comes from the handler itself and is posted before the settings screen starts.
    handler.sendMessageDelayed(handler.obtainMessage(0), handler.delay.toLong())
    pendingHandler = handler

    val intent = Intent()
    intent.action = Settings.ACTION_INPUT_METHOD_SETTINGS
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    activity.startActivity(intent)
  }

  override fun dismiss() {
    val imeManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
      as InputMethodManager
    imeManager.showInputMethodPicker()
  }
}
