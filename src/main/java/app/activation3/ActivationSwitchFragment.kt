/*
 * Shows the choose-keyboard step of activation and moves the flow on once the keyboard is picked.
 * onCreateView inflates the binding; onViewCreated logs a screen-shown event, wires the switch
 * button, fills empty texts and registers a window-focus listener. onResume and
 * onWindowFocusChanged both read the onboarding keyboard state and navigate through the presenter,
 * so presenter must be assigned before the view is created.
 */
package app.activation3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import app.activation.ui.ScreenClickListener
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.fragment.ActivationAwareFragment
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationSwitchKeyboardFragmentBinding
import onboarding.OnboardingProvider
import resultflow.ActivationFlowPresenter

class ActivationSwitchFragment : Fragment(), ActivationAwareFragment,
    ViewTreeObserver.OnWindowFocusChangeListener {


    companion object {
        const val initialValue = 0
    }

    lateinit var binding: MochaActivationSwitchKeyboardFragmentBinding

    /**
     * Never set in this class; reading it before assignment throws
     * UninitializedPropertyAccessException in onViewCreated, onResume or onWindowFocusChanged.
     */
    lateinit var presenter: ActivationFlowPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MochaActivationSwitchKeyboardFragmentBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Undoes the registration made at the end of onViewCreated, so no focus callback reaches
        // this fragment after its view is gone.
        view?.viewTreeObserver?.removeOnWindowFocusChangeListener(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val activationPresenter = presenter
        val keyboardState = OnboardingProvider.getKeyboardState()
        // Selected goes to the completed screen and not enabled goes back to the enable step;
        // enabled but not yet selected leaves this screen showing.
        if (keyboardState.isKeyboardSelected()) {
            activationPresenter.navigator.showActivationCompleted()
        } else if (!keyboardState.isKeyboardEnabled()) {
            activationPresenter.navigator.showEnableKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tracker = presenter.analytics
        val screen = AnalyticsScreen.chooseKeyboard
        val event = AnalyticsEvent("ui_screen_shown")
        event.putString("name", screen.name)
        screen.type?.let { event.putString("type", it) }
        tracker.trackEvent(event)

        binding.switchButton.setOnClickListener(ScreenClickListener(this))
        val keyBoardName = getString(
            R.string.mocha_keyboard_name
        )
        val switchKeyboardText = binding.switchKeyboardText
        // Text is only set when the layout leaves it empty, so text already present in the view is
        // kept.
        if (switchKeyboardText.text.isEmpty()) {
            switchKeyboardText.setText(getString(R.string.mocha_activation_switch, keyBoardName))
        }
        val switchTitle = binding.title
        if (switchTitle.text.isEmpty()) {
            switchTitle.setText(getString(R.string.mocha_activation_switch_title, keyBoardName))
        }
        view.viewTreeObserver.addOnWindowFocusChangeListener(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Unlike onResume, this path also stores activation_completed as true before navigating,
        // and it ignores the not-enabled case.
        if (hasFocus) {
            val activationPresenter = presenter
            if (OnboardingProvider.getKeyboardState().isKeyboardSelected()) {
                activationPresenter.preferences.prefs.edit()
                    .putBoolean("activation_completed", true).apply()
                activationPresenter.navigator.showActivationCompleted()
            }
        }
    }
}
