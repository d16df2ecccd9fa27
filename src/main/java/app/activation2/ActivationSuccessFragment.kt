/*
 * Runs the final onboarding screen. When the view is created it sends a "ui_screen_shown"
 * analytics event, registers itself as the presenter's view, sets up the finish button and adds a
 * global layout listener. On each resume it asks the presenter's state table about the keyboard.
 * If the keyboard is selected, onInputReady focuses the edit text and opens the soft keyboard.
 * Otherwise it goes to screen five when the keyboard is enabled, or to screen four when it is not,
 * and then refreshes the keyboard info. The presenter must be assigned before onViewCreated, and
 * binding is only valid between onCreateView and onDestroyView.
 */
package app.activation2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.activation.ui.ScreenClickListener
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsEvent
import app.fragment.ActivationAwareFragment
import app.keyboard.info.KeyboardUtils
import app.presenters.ActivationSuccessPresenter
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationSuccessFragmentBinding
import onboarding.PageConfiguration

class ActivationSuccessFragment: Fragment(), ActivationAwareFragment, KeyboardFocusListener {

    companion object {
        /**
         * Passed as the flags to showSoftInput; zero asks for no extra behaviour.
         */
        const val DEFAULT_FLAGS: Int = 0

    }

    /**
     * Assigned from outside; reading it before assignment throws, so it must be set before
     * onViewCreated and onResume run.
     */
    lateinit var presenter: ActivationSuccessPresenter

    /**
     * Holds the exact instance that was added, so onDestroyView can remove that same object.
     */
    private var layoutListener: LayoutListener? = null

    override fun onInputReady() {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
        // Focus is requested first because the input method opens for the view that holds focus.
        binding.editText.requestFocus()
        inputMethodManager.showSoftInput(binding.editText, DEFAULT_FLAGS)
    }

    lateinit var binding: MochaActivationSuccessFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MochaActivationSuccessFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The view has already left the window here, so its own observer is a new, empty one; the
        // listener added in onViewCreated sits in the window's observer, reached through the decor view.
        layoutListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        // Cleared so that a second onDestroyView does not try to remove the listener again.
        layoutListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.apply {
            // The checks run in order: a selected keyboard wins, then an enabled one, and neither
            // leads to screen four.
            if (stateTable.isKeyboardSelected()) {
                view.onInputReady()
            } else if (stateTable.isKeyboardEnabled()) {
                navigator.showScreenFive()
            } else {
                navigator.showScreenFour()
            }
            keyboardInfo= KeyboardUtils.getKeyboardInfo(context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // report that this screen was shown
        val analytics = presenter.analytics
        val screen = AnalyticsScreen.allSetup
        val event = AnalyticsEvent("ui_screen_shown")
        event.putString("name", screen.name)
        screen.type?.let {
            event.putString("type", it)
        }
        analytics.trackEvent(event)
        presenter.view = this
        binding.finishButton.apply {
            // The cast throws unless the configuration is DefaultConfiguration. A missing
            // finishButtonText, or one that returns null, falls back to the string resource.
            text = (presenter.configuration as PageConfiguration.DefaultConfiguration)
                .successScreenConfiguration.finishButtonText?.invoke() ?: presenter.context.getString(R.string.mocha_activation_success_finish)
            setOnClickListener(ScreenClickListener(this@ActivationSuccessFragment))
        }

        val listener = LayoutListener(presenter, 1)
        layoutListener = listener
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

}
