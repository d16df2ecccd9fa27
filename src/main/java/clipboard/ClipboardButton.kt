/*
 * Keyboard toolbar controller that sets isVisible true only while ImeActions reports no current
 * text or mode, and that records an analytics event and commits text when tapped. Construction
 * stores a drawable id in pageIndex and registers with the lifecycle. onStart installs a mode
 * listener, and onResume installs a language listener and also checks getCurrentText directly.
 * Each of these sets isVisible and then calls cancelActions. The other lifecycle callbacks are
 * empty.
 */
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
    val imeActions: ImeActions,
    keyboardLifecycleCallbacks: LifecycleRegistry,
    val experiments: AnalyticsTracker,
) : BaseController(),
    KeyboardLifecycleCallbacks {
    init {
        pageIndex = R.drawable.mocha_toolbar_clipboard
        cancelActions()

        // Registers with the lifecycle during construction.
        keyboardLifecycleCallbacks.register(this)
    }

    override fun onResume() {
        imeActions.setLanguageListener { mode: String? ->
            isVisible = mode == null
            cancelActions()
        }
        isVisible = imeActions.getCurrentText() == null
        cancelActions()
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onStart() {
        imeActions.setModeListener { mode ->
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

    override fun update() {
        val screen = AnalyticsScreen.toolbar
        // "ui_button_tapped" event for this button, tagged with the screen it was tapped on
        val event = RequestFactory.create(
            "clipboard", "buttonName", screen, "screen", "ui_button_tapped", 0, 2, "name", "clipboard"
        )
        event.putString("screen_name", screen.name)
        screen.type?.let { event.putString("screen_type", it) }
        experiments.trackEvent(event)
        // Text is committed only when getCurrentText is non-null, but candidates are hidden in
        // every case.
        imeActions.getCurrentText()?.let { imeActions.commitText(it) }
        imeActions.setCandidatesVisible(false)
    }
}
