/*
 * The fragment relies on two lateinit properties. Binding is set in onCreateView, and presenter
 * must be assigned from outside before onViewCreated, which tracks the screen through it. The
 * presenter's navigator and setup state decide where onResume sends the user.
 */
package start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.fragment.ActivationAwareFragment
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationAddKeyboardFragmentBinding
import onboarding.OnboardingProvider
import state.ActivationState

/**
 * Enable-keyboard step: the add button opens the system's input method settings, and the flow
 * moves on as soon as the keyboard shows up there as enabled.
 */
class ActivationFragment : Fragment(), ActivationAwareFragment {

    lateinit var binding: MochaActivationAddKeyboardFragmentBinding

    lateinit var presenter: ActivationState

    fun screenPresenter(): ActivationState = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.mocha_activation_add_keyboard_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.tracker.trackEvent(AnalyticsEvent.forScreenShown(AnalyticsScreen.activateKeyboard))
        // A title that is already set is kept; only an empty one gets the default text formatted
        // with the keyboard name.
        if (binding.title.text.isEmpty()) {
            binding.title.text = getString(R.string.mocha_activation_add_title, getString(R.string.mocha_keyboard_name))
        }
        binding.addButton.setOnClickListener {
            // The tap is tracked before the activity leaves for the next screen.
            presenter.tracker.trackEvent(AnalyticsEvent.forScreen("add_keyboard", AnalyticsScreen.activateKeyboard))
            OnboardingProvider.settings.showSuccessScreen(requireActivity(), null)
        }
    }

    /**
     * Runs again when the user comes back from the system settings.
     */
    override fun onResume() {
        super.onResume()
        // Reads setup, not presenter itself, so presenter must come from the three-argument
        // constructor or this throws on the uninitialised lateinit.
        val state = presenter.setup
        // Selected is checked first because it already implies enabled; with neither, the user
        // stays on this step.
        if (state.isKeyboardSelected()) {
            presenter.navigator.openDone()
        } else if (state.isKeyboardEnabled()) {
            presenter.navigator.openSelectKeyboard()
        }
    }
}
