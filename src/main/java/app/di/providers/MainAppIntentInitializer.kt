/*
 * Installs an ActionHolder listener that starts MainAppActivity on the Stickers tab, then calls
 * showPanel on the given view controller.
 */
package app.di.providers

import app.vibes.ActionHolder
import android.content.Context
import android.content.Intent
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.calsara.keyboard.features.mainApp.core.MainTab
import app.keyboard.support.Action
import utils.ensureMainThread

class MainAppIntentInitializer(
  private val context: Context,
) : Action {

  override fun invoke() {
    ensureMainThread()
    ActionHolder.listener = { viewController ->
      val intent =
        Intent(context, MainAppActivity::class.java).apply {
          // NEW_TASK lets a non-activity context start it; CLEAR_TASK clears the task first.
          flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
          putExtra("EXTRA_SCREEN_TYPE", MainTab.Stickers)
        }
      context.startActivity(intent)
      viewController.showPanel()
    }
  }
}
