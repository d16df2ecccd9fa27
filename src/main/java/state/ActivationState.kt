package state

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import app.activation.ActivationNavigator
import app.activation.OnBoardingPreferences
import app.analytics2.AnalyticsTracker

/**
 * The keyboard's activation state: enabled and selected as Android's input method settings report
 * them, and whether the activation flow was finished. Built with a navigator and a second state it
 * serves as the enable step's presenter.
 */
class ActivationState(val context: Context, val tracker: AnalyticsTracker) {

    lateinit var navigator: ActivationNavigator

    lateinit var setup: ActivationState

    constructor(tracker: AnalyticsTracker, navigator: ActivationNavigator, setup: ActivationState) :
        this(setup.context, tracker) {
        this.navigator = navigator
        this.setup = setup
    }

    /**
     * True when one of this app's input methods is in the system's enabled list.
     */
    fun isKeyboardEnabled(): Boolean {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return manager.enabledInputMethodList.any { it.packageName == context.packageName }
    }

    /**
     * True when the default input method is this app's and it is still enabled.
     */
    fun isKeyboardSelected(): Boolean {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
            ?: return false
        return ComponentName.unflattenFromString(id)?.packageName == context.packageName && isKeyboardEnabled()
    }

    /**
     * True once the user went through the flow to its last step.
     */
    fun isActivated(): Boolean = OnBoardingPreferences(context).prefs.getBoolean(FINISHED, false)

    fun isCompleted(): Boolean = isKeyboardSelected()

    companion object {
        const val FINISHED = "onboarding_finished"
    }
}
