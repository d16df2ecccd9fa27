/*
 * Exposes the SharedPreferences obtained through the prefs extension under the
 * "onBoardingFinished" name.
 */
package app.activation

import android.content.Context
import android.content.SharedPreferences
import app.keyboard.support.prefs

public class OnBoardingPreferences(context: Context) {

  val prefs: SharedPreferences = context.prefs("onBoardingFinished")
}
