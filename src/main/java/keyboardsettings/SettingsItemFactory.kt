package keyboardsettings

import android.os.Handler
import android.os.Looper
import app.errors.ErrorMessageCreator
import app.errors.ErrorReporter
import app.events.BaseController
import app.events.ControllerHost
import app.events.ViewPresenter
import app.keyboard.support.ToastPresenter
import app.keyboard.ui.AppComponent
import app.theme.KeyboardBackgroundStyles
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsContract
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsModel_Factory
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsPresenter_Factory
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsView
import emoji.EmojiVibe
import javax.inject.Provider

/**
 * Builds the toolbar's settings button for one keyboard: tapping it opens the in-keyboard settings
 * panel (SettingsPresenter over SettingsView and SettingsModel) through the host's ViewPresenter.
 */
object SettingsItemFactory {

    @JvmStatic
    fun create(host: ControllerHost): BaseController {
        val app = AppComponent.privateInstance
        val styles = EmojiVibe(app.repository, KeyboardBackgroundStyles(app.repository))
        // One view per button, built when the panel first opens; a new model on each opening.
        val view by lazy {
            SettingsView(app.context, host.getViewController(), host.getImeActions(), host.getLifecycle(), styles)
        }
        val model = SettingsModel_Factory(
            Provider { app.context }, Provider { styles }, Provider { app.experiments },
            Provider { host.getToolbarController() }, Provider { host },
        )
        val presenter = SettingsPresenter_Factory(
            Provider<SettingsContract.View> { view },
            Provider { ErrorReporter(ToastPresenter(app.context, Handler(Looper.getMainLooper())), ErrorMessageCreator(app.context)) },
            Provider { host.getViewController() }, Provider { app.experiments },
            Provider { model.get() as SettingsContract.Model },
        ).get() as SettingsContract.Presenter
        return SettingsButton(presenter, host.getHeaderController()).also { presenter.setButton(it) }
    }

    /**
     * The settings button. A tap while the panel is closed opens it; while it is open the
     * presenter drives the button (enabled with a back action on the sub-pages), and update()
     * only redraws it.
     */
    class SettingsButton(private val presenter: SettingsContract.Presenter, private val viewPresenter: ViewPresenter) :
        BaseController() {

        init {
            title = "settings"
        }

        override fun update() {
            if (viewPresenter.getView() !== presenter) viewPresenter.setView(presenter) else cancelActions()
        }
    }
}
