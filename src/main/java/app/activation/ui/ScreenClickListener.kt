package app.activation.ui

import android.view.View
import android.widget.Switch
import app.activation2.ActivationSuccessFragment
import app.activation3.ActivationSwitchFragment
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.mivilor.MiviLorViewImpl
import app.vibes2.VibesAdapter2
import com.qualeren.keyboard.framework.vibes.internal.sectionView.TopicVibesSectionView
import com.qualeren.keyboard.framework.vibes.internal.sectionView.VibesSectionView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsItemSwitchBinding
import com.qualeren.sdk.search.internal.viewholder.BrandSubtitleViewHolder
import com.qualeren.sdk.search.internal.viewholder.QuickLinkViewHolder
import emoji.vibes.LandscapeVibesSearchView
import emoji.vibes.SectionsAdapter
import onboarding.PageConfiguration
import themes.button.ThemesButtonView

/**
 * One listener class serving many screens; the constructor used fixes type, and onClick casts
 * target back to the matching class.
 */
class ScreenClickListener : View.OnClickListener {
    // Selects which click action runs for the target
    val type: Int
    val target: Any

    constructor(switchView: Switch) {
        type = 6
        target = switchView
    }

    constructor(binding: MochaSettingsItemSwitchBinding) {
        type = 7
        target = binding
    }

    constructor(holder: BrandSubtitleViewHolder) {
        type = 10
        target = holder
    }

    constructor(holder: QuickLinkViewHolder) {
        type = 11
        target = holder
    }

    constructor(miviLorView: MiviLorViewImpl) {
        type = 8
        target = miviLorView
    }

    constructor(adapter: SectionsAdapter) {
        type = 3
        target = adapter
    }

    constructor(searchView: LandscapeVibesSearchView) {
        type = 4
        target = searchView
    }

    constructor(themesButtonView: ThemesButtonView) {
        type = 9
        target = themesButtonView
    }

    constructor(adapter: VibesAdapter2) {
        type = 5
        target = adapter
    }

    constructor(fragment: ActivationSplashFragment) {
        type = 0
        target = fragment
    }

    constructor(fragment: ActivationSuccessFragment) {
        type = 1
        target = fragment
    }

    constructor(fragment: ActivationSwitchFragment) {
        type = 2
        target = fragment
    }

    override fun onClick(view: View?) {
        when (type) {
            // Get started: logs the tap, records terms acceptance so later launches skip the
            // button, then proceeds.
            0 -> {
                val fragment = target as ActivationSplashFragment
                val presenter = fragment.presenter
                val analytics = presenter.analytics
                val screen = AnalyticsScreen.firstScreen
                val event = AnalyticsEvent("ui_button_tapped")
                event.putString("name", "get_started")
                event.putString("screen_name", screen.name)
                val screenType = screen.type
                if (screenType != null) {
                    event.putString("screen_type", screenType)
                }
                analytics.trackEvent(event)
                // Stored before proceed() so the flag is set even if proceeding leaves the screen.
                presenter.preferencesHolder.preferences.edit().putBoolean("tac_accepted", true).apply()
                presenter.proceed()
            }
            // A configured callback replaces the default of finishing the activity.
            1 -> {
                val fragment = target as ActivationSuccessFragment
                val presenter = fragment.presenter
                val callback = (presenter.configuration as PageConfiguration.DefaultConfiguration).successScreenConfiguration.onFinishPressed
                if (callback != null) {
                    callback(presenter.activity)
                } else {
                    presenter.navigator.activity.finish()
                }
            }
            // Logs the tap before handing off to the keyboard switch.
            2 -> {
                val fragment = target as ActivationSwitchFragment
                val presenter = fragment.presenter
                val analytics = presenter.analytics
                val screen = AnalyticsScreen.chooseKeyboard
                val event = AnalyticsEvent("ui_button_tapped")
                event.putString("name", "switch_keyboard")
                event.putString("screen_name", screen.name)
                val screenType = screen.type
                if (screenType != null) {
                    event.putString("screen_type", screenType)
                }
                analytics.trackEvent(event)
                presenter.navigator.switchKeyboard()
            }
            3 -> {
                val adapter = target as SectionsAdapter
                // The clicked view's tag must hold a TopicVibesSectionView; a null view or other
                // tag throws.
                adapter.listener(view?.tag as TopicVibesSectionView)
            }
            4 -> {
                val searchView = target as LandscapeVibesSearchView
                searchView.onSearchClick()
            }
            5 -> {
                val adapter = target as VibesAdapter2
                // The clicked view's tag must hold a VibesSectionView, otherwise the cast throws.
                adapter.listener(view?.tag as VibesSectionView)
            }
            6 -> {
                val switchView = target as Switch
                // Forwards a click on the surrounding row to the switch itself.
                switchView.performClick()
            }
            7 -> {
                val binding = target as MochaSettingsItemSwitchBinding
                val settingSwitch = binding.settingSwitch
                // Flips the switch directly instead of simulating a click on it.
                settingSwitch.isChecked = !settingSwitch.isChecked
            }
            8 -> {
                val miviLorView = target as MiviLorViewImpl
                miviLorView.presenter.onHeaderButtonClicked()
            }
            9 -> {
                val themesButtonView = target as ThemesButtonView
                themesButtonView.binding.message.visibility = View.GONE
            }
            10 -> {
                val holder = target as BrandSubtitleViewHolder
                val brand = holder.brand
                // Nothing opens until the holder has a brand bound.
                if (brand != null) {
                    val viewModel = holder.viewModel
                    val position = holder.f()
                    val keywords = holder.lastKeywords
                    viewModel.brandRouter.open(brand, position, keywords)
                }
            }
            else -> {
                val holder = target as QuickLinkViewHolder
                val quickLink = holder.quickLink
                // Nothing opens until the holder has a quick link bound.
                if (quickLink != null) {
                    val viewModel = holder.viewModel
                    val position = holder.f()
                    viewModel.quickLinkRouter.open(quickLink, position)
                }
            }
        }
    }
}
