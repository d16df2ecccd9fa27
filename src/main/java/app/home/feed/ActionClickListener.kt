/*
 * Routes clicks for eleven unrelated screens through one View.OnClickListener class. Each
 * constructor stores a numeric kind and two objects. onClick switches on that kind, casts the
 * objects back and runs the matching action. Kinds 0 to 2 pass a feed item to its adapter's
 * onItemClick callback. The other kinds log analytics events and update button controllers, start
 * vibe animations, close a settings panel, apply or undo a language switch, or hand a filter view
 * model to its adapter. The stored pair never changes after construction, so one listener instance
 * always performs the same action.
 */
package app.home.feed

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.di.AppComponent
import app.events.BaseController
import app.events.ViewPresenter
import bridezo.ExpandedButtonScreenPresenter
import app.providers.BannerItem
import app.providers.NewsItem
import app.providers.ShopItem
import app.mivilor.FiltersAdapter
import app.bindings.MiviLorItemBinding
import app.vibes2.VibeItem
import app.vibes2.VibesAdapter
import app.vibes2.VibesAdapter3
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
import com.qualeren.keyboard.inputmethod.latin.settings.SettingPickerFirstNoOpAction
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsModel
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsView
import java.util.Objects

class ActionClickListener : View.OnClickListener {
    /**
     * Picks the branch in onClick, from 0 to 10, one value for each constructor.
     */
    private val kind: Int
    /**
     * target and arg hold the first and second constructor arguments as Any. The casts in onClick
     * only succeed because each kind is set by the constructor that takes exactly those types.
     */
    private val target: Any
    private val arg: Any

    constructor(adapter: BannerAdapter, item: BannerItem) : super() {
        this.kind = 0
        this.target = adapter
        this.arg = item
    }

    constructor(adapter: NewsAdapter, item: NewsItem) : super() {
        this.kind = 1
        this.target = adapter
        this.arg = item
    }

    constructor(adapter: ShopAdapter, item: ShopItem) : super() {
        this.kind = 2
        this.target = adapter
        this.arg = item
    }

    constructor(presenter: ViewPresenter, ime: MochaIME) : super() {
        this.kind = 3
        this.target = presenter
        this.arg = ime
    }

    constructor(button: BaseController, presenter: ExpandedButtonScreenPresenter) : super() {
        this.kind = 4
        this.target = button
        this.arg = presenter
    }

    constructor(view: ToolbarView, button: BaseController) : super() {
        this.kind = 5
        this.target = view
        this.arg = button
    }

    constructor(view: VibesAdapter.VibeViewHolder, adapter: VibesAdapter) : super() {
        this.kind = 6
        this.target = view
        this.arg = adapter
    }

    constructor(view: VibesAdapter3.VibeViewHolder, adapter: VibesAdapter3) : super() {
        this.kind = 7
        this.target = view
        this.arg = adapter
    }

    constructor(item: SettingsView.SettingPickerItem, view: SettingsView) : super() {
        this.kind = 8
        this.target = item
        this.arg = view
    }

    constructor(item: SettingsModel.SettingItemData.SwitchItemLangData, switchView: SwitchCompat) : super() {
        this.kind = 9
        this.target = item
        this.arg = switchView
    }

    constructor(binding: MiviLorItemBinding, adapter: FiltersAdapter) : super() {
        this.kind = 10
        this.target = binding
        this.arg = adapter
    }

    /**
     * The else branch handles kind 10, so a new constructor needs its own branch or it will be
     * cast as a MiviLorItemBinding and throw.
     */
    override fun onClick(v: View) {
        when (this.kind) {
            0 -> (this.target as BannerAdapter).onItemClick.invoke(this.arg as BannerItem)
            1 -> (this.target as NewsAdapter).onItemClick.invoke(this.arg as NewsItem)
            2 -> (this.target as ShopAdapter).onItemClick.invoke(this.arg as ShopItem)
            3 -> {
                val presenter = this.target as ViewPresenter
                val ime = this.arg as MochaIME

                // With no view or no theme, no event is logged, but the presenter is still hidden
                // below.
                val theme = presenter.getView()?.getTheme()
                if (theme != null) {
                    val scope = ime.appComponent.experiments
                    val createEvent = AnalyticsEvent.Companion
                    scope.trackEvent(createEvent.buttonTapped(theme))
                }
                presenter.hide()
            }
            4 -> {
                val baseController = this.target as BaseController
                val presenter2 = this.arg as ExpandedButtonScreenPresenter
                val title = baseController.title

                // Only a button with a title logs an event, while update() runs either way.
                if (title != null) {
                    val event = AnalyticsEvent("ui_button_tapped").apply {
                        val screen = AnalyticsScreen.moreScreen
                        putString("name", title)
                        val str = screen.name
                        putString("screen_name", str)
                        // screen_type and extra are added only when non-null, so the event carries
                        // between two and four string values.
                        screen.type?.let { t ->
                            putString("screen_type", t)
                        }
                        baseController.subtitle?.let { sub ->
                            putString("extra", sub)
                        }
                    }
                    presenter2.analytics.trackEvent(event)
                }
                baseController.update()
            }
            5 -> {
                val view = this.target as ToolbarView
                val button = this.arg as BaseController
                // Unlike kind 3, this reads the experiments tracker from the global
                // AppComponent.component rather than from an object passed in.
                val appComponent = AppComponent.component
                val experiments = appComponent.experiments
                val title = button.title

                if (title != null) {
                    // A titled toolbar button logs two events in order: bli_return_button with
                    // just the name, then ui_button_tapped with the toolbar screen details.
                    val event1 = AnalyticsEvent("bli_return_button").apply {
                        putString("name", title)
                    }
                    experiments.trackEvent(event1)

                    val event2 = AnalyticsEvent("ui_button_tapped").apply {
                        val screen = AnalyticsScreen.toolbar
                        putString("name", title)
                        val str = screen.name
                        putString("screen_name", str)
                        screen.type?.let { t ->
                            putString("screen_type", t)
                        }
                        button.subtitle?.let { sub ->
                            putString("extra", sub)
                        }
                    }
                    experiments.trackEvent(event2)
                }

                // An enabled button runs its pendingFinish callback if one is set, and a disabled
                // one only gets update().
                if (button.isEnabled) {
                    button.pendingFinish?.invoke()
                } else {
                    button.update()
                }
            }
            6 -> {
                val holder = this.target as VibesAdapter.VibeViewHolder
                val adapter = this.arg as VibesAdapter

                // The animation starts before the tag check, so it still runs if a missing tag
                // then throws.
                holder.animator.start()
                // The clicked view must carry its VibeItem as its tag. A null tag throws
                // NullPointerException with this message, and a tag of another type fails the
                // cast.
                Objects.requireNonNull(v.tag, "null cannot be cast to non-null type com.qualeren.keyboard.framework.vibes.internal.vibes.VibeView")
                adapter.onItemClicked(v.tag as VibeItem)
            }
            7 -> {
                val holder = this.target as VibesAdapter3.VibeViewHolder
                val adapter = this.arg as VibesAdapter3

                holder.animator.start()
                Objects.requireNonNull(v.tag, "null cannot be cast to non-null type com.qualeren.keyboard.framework.vibes.internal.vibes.VibeView")
                adapter.onVibePressed(v.tag as VibeItem)
            }
            8 -> {
                val item = this.target as SettingsView.SettingPickerItem
                val view = this.arg as SettingsView

                item.submitAction = SettingPickerFirstNoOpAction
                val viewsHandler = view.viewsHandler
                viewsHandler.hidePanel()
            }
            9 -> {
                val data = this.target as SettingsModel.SettingItemData.SwitchItemLangData
                val switch = this.arg as SwitchCompat

                // A SwitchCompat has already toggled itself when its click listener runs. When
                // enabled, the new state goes to handleSwitch; otherwise the switch is flipped
                // back, so the click leaves no visible change.
                if (data.isEnabled.invoke()) {
                    data.handleSwitch.invoke(switch.isChecked)
                } else {
                    val checked = switch.isChecked
                    switch.isChecked = !checked
                }
            }
            else -> {
                val binding = this.target as MiviLorItemBinding
                val adapter = this.arg as FiltersAdapter

                // A binding with no view model ignores the click.
                val viewModel = binding.viewModel ?: return
                adapter.onItemClick(viewModel)
            }
        }
    }
}
