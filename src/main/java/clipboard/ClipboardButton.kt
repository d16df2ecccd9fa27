package clipboard

import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTracker
import app.di.providers.RequestFactory
import app.events.BaseController
import app.events.ImeActions
import app.events.KeyboardLifecycleCallbacks
import app.events.LifecycleRegistry
import com.calsara.wrc.keyboard.R

class ClipboardButton(
    val panel: ImeActions,
    lifecycle: LifecycleRegistry,
    val analytics: AnalyticsTracker,
) : BaseController(),
    KeyboardLifecycleCallbacks {
    init {
        pageIndex = R.drawable.mocha_toolbar_clipboard
        // Calls cancelActions after the icon is set.
        cancelActions()

        // Unregisters from lifecycle during construction.
        lifecycle.unregister(this)
    }

    override fun onResume() {
        panel.setLanguageListener { mode: String? ->
            isVisible = mode == null
            cancelActions()
        }
        // The button shows only while getCurrentText returns null.
        isVisible = panel.getCurrentText() == null
        cancelActions()
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onStart() {
        // The mode listener set here keeps visibility in step with mode changes: visible only
        // while mode is null.
        panel.setModeListener { mode ->
            isVisible = mode == null
            cancelActions()
        }
    }

    override fun onDestroy() {
    }

    override fun onWindowFocusChanged() {
    }

    override fun onConfigurationChanged() {
    }

    override fun onTap() {
        val screen = AnalyticsScreen.TOOLBAR
        // "ui_button_tapped" event for this button, tagged with the screen it was tapped on
        val event = RequestFactory.create(
            "clipboard", "buttonName", screen, "screen", "ui_button_tapped", 0, 2, "name", "clipboard"
        )
        event.put("screen_name", screen.name)
        screen.type?.let { event.put("screen_type", it) }
        analytics.trackEvent(event)
        // Commits the current text only when there is some, then hides candidates either way.
        panel.getCurrentText()?.let { panel.commitText(it) }
        panel.setCandidatesVisible(false)
    }
}
