/*
 * Runs the activation splash screen. On view creation it logs a screen-shown analytics event,
 * registers itself as the presenter's view, restyles the privacy-policy links in bold, and starts
 * a theme-resolved logo animation. When that animation ends, AnimationEndListener either calls
 * presenter.proceed() or calls showStartButton, which reveals and animates the button wrapper. The
 * start button's clicks go to ScreenClickListener, which records acceptance and proceeds. When the
 * fragment is recreated from saved state, a saved flag forces both animations to zero duration.
 */
package app.activation.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsEvent
import com.calsara.wrc.keyboard.R
import app.fragment.ActivationAwareFragment
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationSplashBinding
import splashflow.ActivationPresenter
import styling.resolveAttr

class ActivationSplashFragment : Fragment(), ActivationAwareFragment, ActivationView {
    /**
     * Assigned in onCreateView, so onViewCreated and showStartButton can only run after it.
     */
    lateinit var binding: MochaActivationSplashBinding
    /**
     * Not set here: it must be assigned before onViewCreated, which reads presenter.analytics
     * first, or the lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ActivationPresenter
    /**
     * Restored in onViewCreated; when true, both the logo and the button animation get duration 0.
     */
    var animationsFinished = false

    companion object {}

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores true whether or not the animations ran to completion, so any recreation from this
        // state skips them.
        outState.putBoolean("animations_finished", true)
    }

    override fun showStartButton() {

        val anim = AnimationUtils.loadAnimation(
                requireContext(),
                requireContext().resolveAttr(R.attr.mocha_activation_splash_button_animation, R.style.MochaTheme, false)
        )
        // Set visible before the animation starts, so the wrapper still appears when the duration
        // is forced to 0.
        binding.buttonWrapper.visibility = View.VISIBLE
        // animationsFinished will be true that means our activity restored so we skip animation
        if (animationsFinished) {
            anim.duration = 0
        }
        binding.buttonWrapper.startAnimation(anim)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MochaActivationSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val analytics = presenter.analytics
        val screen = AnalyticsScreen.firstScreen
        val event = AnalyticsEvent("ui_screen_shown")
        event.putString("name", screen.name)
        val screenType = screen.type
        if (screenType != null) {
            event.putString("type", screenType)
        }
        analytics.trackEvent(event)
        // Must be set before the logo animation can end, because AnimationEndListener calls
        // presenter.view.showStartButton().
        presenter.view = this
        // On first creation savedInstanceState is null, so this yields false and the animations
        // play normally.
        animationsFinished = savedInstanceState?.getBoolean("animations_finished") ?: false
        // Without this movement method, taps on the URL spans in the text would not open their
        // links.
        binding.privacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        val text = SpannableString(binding.privacyPolicy.text)
        // Each existing URLSpan gets a BoldUrlSpan over the same start and end, and the original
        // span stays in place. For example, a link covering characters 10 to 24 ends up with two
        // spans on 10 to 24.
        for (u in text.getSpans(0, text.length, URLSpan::class.java)) {
            val style = BoldUrlSpan(u.url)
            text.setSpan(style, text.getSpanStart(u), text.getSpanEnd(u), 0)
        }
        binding.privacyPolicy.text = text
        val anim = AnimationUtils.loadAnimation(
                requireContext(),
                requireContext().resolveAttr(R.attr.mocha_activation_splash_logo_animation, R.style.MochaTheme, false)
        )
        // animationsFinished will be true that means our activity restored so we skip animation
        if (animationsFinished) {
            anim.duration = 0
        }
        // The end of this animation starts the next step: either showing the start button or
        // proceeding.
        anim.setAnimationListener(AnimationEndListener(this))
        binding.logo.startAnimation(anim)
        binding.button.setOnClickListener(ScreenClickListener(this))
    }

}
