/*
 * Routes View clicks to one of fifteen kinds of target. Each constructor stores its argument
 * together with a fixed kind code, and onClick casts target back according to that code. Depending
 * on the kind, a click calls a presenter or listener, passes the click on to a Switch or
 * Preference, hides a picker, or records a search click and navigates. Kinds 2 and 3 first send a
 * "ui_button_tapped" analytics event and then move onboarding forward.
 */
package screens

import android.view.View
import android.widget.Switch

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTracker

import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.search.internal.viewholder.BrandViewHolder
import com.qualeren.sdk.search.internal.viewholder.SuggestionViewHolder

import onboarding.OnboardingProvider

import onboarding.OnboardingFragment

import app.themepicker.ThemePickerView

import androidx.preference.Preference

import start.ActivationFragment

import com.qualeren.keyboard.framework.vibes.internal.sectionView.VibesSectionView
import app.vibes2.VibesAdapter2
import vibesfeed.VibeItemView
import app.vibes2.VibesScreen2
import app.vibes2.VibesView as VibesPanelView
import emoji.vibes.SectionsAdapter
import emoji.vibes.VibesView

import java.net.URLEncoder

/**
 * Click listener shared by several screens; [kind] selects which target handles the click.
 */
internal class ClickHandler : View.OnClickListener {

    /**
     * Set only by the constructors, from 0 to 14. onClick relies on this code matching the runtime
     * type of target, and a mismatch makes its cast throw.
     */
    private val kind: Int
    private val target: Any

    constructor(target: WallpaperFragment) {
        this.kind = 0
        this.target = target
    }

    /**
     * Kind 1 wraps a plain lambda, which is invoked with no arguments, so the clicked view is
     * ignored.
     */
    constructor(target: () -> Unit) {
        this.kind = 1
        this.target = target
    }

    constructor(target: ActivationFragment) {
        this.kind = 2
        this.target = target
    }

    constructor(target: OnboardingFragment) {
        this.kind = 3
        this.target = target
    }

    constructor(target: SectionsAdapter) {
        this.kind = 4
        this.target = target
    }

    constructor(target: VibesView) {
        this.kind = 5
        this.target = target
    }

    constructor(target: VibesPanelView) {
        this.kind = 6
        this.target = target
    }

    constructor(target: VibeItemView) {
        this.kind = 7
        this.target = target
    }

    constructor(target: VibesScreen2) {
        this.kind = 8
        this.target = target
    }

    constructor(target: VibesAdapter2) {
        this.kind = 9
        this.target = target
    }

    constructor(target: Switch) {
        this.kind = 10
        this.target = target
    }

    constructor(target: Preference) {
        this.kind = 11
        this.target = target
    }

    constructor(target: ThemePickerView) {
        this.kind = 12
        this.target = target
    }

    constructor(target: BrandViewHolder) {
        this.kind = 13
        this.target = target
    }

    constructor(target: SuggestionViewHolder) {
        this.kind = 14
        this.target = target
    }

    /**
     * The clicked view is read only for kinds 4 and 9, whose tag must hold a VibesSectionView. Any
     * other tag makes that cast throw ClassCastException.
     */
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val fragment = target as WallpaperFragment
                fragment.presenter.showWallpaperPreview()
            }
            1 -> {
                val action = target as Function0<*>
                action.invoke()
            }
            2 -> {
                val fragment = target as ActivationFragment
                val presenter = fragment.screenPresenter()
                // This cast throws ClassCastException if the presenter's tracker is not an
                // AnalyticsTracker.
                val tracker = presenter.tracker as AnalyticsTracker
                val screen = AnalyticsScreen.activateKeyboard
                val event = AnalyticsEvent("ui_button_tapped")
                event.putString("name", "add_keyboard")
                event.putString("screen_name", screen.name)
                val screenType = screen.type
                // "screen_type" is added only when the screen defines one, so the event carries
                // either two or three string fields.
                if (screenType != null) {
                    event.putString("screen_type", screenType)
                }
                tracker.trackEvent(event)
                // The success screen opens after the event has been tracked, with the host
                // activity and a null second argument.
                OnboardingProvider.settings.showSuccessScreen(fragment.requireActivity(), null)
            }
            3 -> {
                val fragment = target as OnboardingFragment
                val presenter = fragment.screenPresenter()
                val tracker = presenter.tracker
                val screen = AnalyticsScreen.marketingSlides
                val event = AnalyticsEvent("ui_button_tapped")
                event.putString("name", "next")
                event.putString("screen_name", screen.name)
                val screenType = screen.type
                if (screenType != null) {
                    event.putString("screen_type", screenType)
                }
                tracker.trackEvent(event)
                val state = OnboardingProvider.getKeyboardState()
                // The checks run in order: a selected keyboard goes to done, an enabled but
                // unselected one goes to select, and a keyboard that is neither goes to enable.
                if (state.isKeyboardSelected()) {
                    presenter.navigator.openDone()
                } else if (state.isKeyboardEnabled()) {
                    presenter.navigator.openSelectKeyboard()
                } else {
                    presenter.navigator.openEnableKeyboard()
                }
            }
            4 -> {
                val adapter = target as SectionsAdapter
                val onSectionClick = adapter.listener
                onSectionClick(view.tag as VibesSectionView)
            }
            5 -> {
                val vibesView = target as VibesView
                vibesView.presenter.onClose()
            }
            6 -> {
                val panelView = target as VibesPanelView
                panelView.presenter.onClose()
            }
            7 -> {
                val vibeItem = target as VibeItemView
                val onVibeClick = vibeItem.listener().onVibeClick
                // The callback is nullable, so a click on an item with no vibe listener does
                // nothing.
                if (onVibeClick != null) {
                    onVibeClick(vibeItem.vibe)
                }
            }
            8 -> {
                val feedView = target as VibesScreen2
                feedView.presenter.onClose()
            }
            9 -> {
                val adapter = target as VibesAdapter2
                val onSectionClick = adapter.listener
                onSectionClick(view.tag as VibesSectionView)
            }
            10 -> {
                val toggle = target as Switch
                // A disabled switch is not clicked, so clicking the surrounding row cannot toggle
                // it.
                if (toggle.isEnabled) {
                    toggle.performClick()
                }
            }
            11 -> {
                val row = target as Preference
                // Passes the click on to the preference, which runs its own click handling.
                row.performClick()
            }
            12 -> {
                val popup = target as ThemePickerView
                popup.hide()
            }
            13 -> {
                val holder = target as BrandViewHolder
                val brand = holder.brand
                // A holder with no brand bound ignores the click.
                if (brand != null) {
                    val viewModel = holder.viewModel
                    val position = holder.adapterPosition
                    val keywords = holder.lastKeywords
                    viewModel.brandRouter.onBrandClick(brand, position, keywords)
                }
            }
            else -> {
                // Every kind not matched above, which in practice is 14, is treated as a
                // SuggestionViewHolder.
                val holder = target as SuggestionViewHolder
                val suggestion = holder.suggestion
                if (suggestion != null) {
                    val viewModel = holder.viewModel
                    val text = suggestion.text
                    val position = holder.adapterPosition
                    val route = viewModel.suggestionRouter
                    // The click is recorded before the URL check, so it is reported even when no
                    // navigation follows.
                    route.suggestionClicks.i(AnalyticEvent.SuggestionClickEvent(text, position))
                    val urlTemplate = route.clientConfigLoader.getClientConfig().searchUrlFormat
                    // Without a searchUrlFormat in the client config, the click is only recorded.
                    if (urlTemplate != null) {
                        val navigator = route.navigation
                        // The text is form-encoded: "red shoes" becomes "red+shoes", so the
                        // template "?q=%suggestion%" yields "?q=red+shoes". The case-sensitive
                        // replace changes every occurrence of the placeholder.
                        val encoded = URLEncoder.encode(text, "UTF-8")
                        navigator.navigate(urlTemplate.replace("%suggestion%", encoded, false))
                    }
                }
            }
        }
    }
}
