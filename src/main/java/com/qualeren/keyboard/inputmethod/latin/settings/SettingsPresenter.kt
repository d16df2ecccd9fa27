/*
 * Links a settings model to its view each time refresh runs and unlinks them in dismiss. refresh
 * logs a screen-shown event, enables the button controller and takes a fresh model and view from
 * their providers. It then pushes the items into the view and subscribes four observers to the
 * model's streams. dismiss detaches the view, disables the button, removes those observers, resets
 * the button's loading state and clears both references. setButton must run before either call.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTracker
import androidx.lifecycle.Observer
import app.errors.ErrorReporter
import app.events.BaseController
import app.events.KeyboardViewController
import javax.inject.Provider
import app.settings.listeners.SettingsLoadCallback
import app.settings.listeners.SettingsPresenterCallback
import tracking.AnalyticsEventFactory

/**
 * This class is responsible for setting up the MVP environment. It keeps track of the model and the
 * view.
 */
class SettingsPresenter(
        private val viewProvider: Provider<SettingsContract.View>,
        val simpleErrorPresenter: ErrorReporter,
        private val viewsHandler: KeyboardViewController,
        private val analytics: AnalyticsTracker,
        private val modelProvider: Provider<SettingsContract.Model>
) : SettingsContract.Presenter {
    @JvmField
    var model: SettingsContract.Model? = null
    @JvmField
    var view: SettingsContract.View? = null

    /**
     * Reading button before setButton has run throws UninitializedPropertyAccessException.
     */
    private lateinit var _button: BaseController
    val button: BaseController
        get() = _button

    /**
     * The observers are built once, so dismiss can remove the same instances that refresh added.
     * Each callback class serves two streams, told apart by its integer argument.
     */
    private val progressObserver = SettingsLoadCallback(this, 0)
    private val refreshObserver = SettingsPresenterCallback(this, 0)
    private val resultObserver = SettingsPresenterCallback(this, 1)
    private val titleObserver = SettingsLoadCallback(this, 1)

    override fun setButton(button: BaseController) {
        _button = button
    }

    override fun getTheme(): AnalyticsScreen = AnalyticsScreen.settings
    /**
     * Start or restart the presenter. Log the screen, enable the button controller, initialize the
     * model and the view and subscribe to the model's events.
     */
    override fun refresh() {
        val screen = AnalyticsScreen.settings
        val event = AnalyticsEventFactory.create(screen, "screen", "ui_screen_shown", 0, 2)
        event.putString("name", screen.name)
        // The type is added only when the screen has one.
        screen.type?.let { event.putString("type", it) }
        analytics.trackEvent(event)
        button.isEnabled = true
        button.update()
        // A new model is taken on every refresh, and dismiss removes observers only from whichever
        // model is current.
        model = modelProvider.get()
        val view = viewProvider.get().apply {
            setPresenter(this@SettingsPresenter)
            clearList()
        }
        this@SettingsPresenter.view = view
        if (view != null) {
            // If getItems returns null, setItems is skipped but onItemsSet still runs.
            model?.getItems()?.let(view::setItems)
            view.onItemsSet()
        }
        // observeForever ignores lifecycles, so these stay attached until dismiss removes them.
        model?.getTitleState()?.observeForever(titleObserver)
        model?.getResultEvents()?.observeForever(resultObserver)
        model?.getRefreshEvents()?.observeForever(refreshObserver)
        model?.getProgressState()?.observeForever(progressObserver)
    }
    /**
     * Terminate the presenter by updating the button controller in that regard and unsubscribing
     * from the model's events.
     */
    override fun dismiss() {

        view?.onDetach()

        button.isEnabled = false
        button.update()

        model?.getTitleState()?.removeObserver(titleObserver)
        model?.getResultEvents()?.removeObserver(resultObserver)
        model?.getRefreshEvents()?.removeObserver(refreshObserver)
        model?.getProgressState()?.removeObserver(progressObserver)
        // The button is updated a second time after its pending finish and loading state are
        // reset.
        button.pendingFinish = null
        button.isLoading = false
        button.update()

        // After this, a repeated dismiss changes only the button, because the null model and view
        // skip the rest.
        model = null
        view = null
    }
}
