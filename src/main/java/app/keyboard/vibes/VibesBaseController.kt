package app.keyboard.vibes

import app.events.BaseController
import app.events.ImeActions
import app.events.KeyboardLifecycleCallbacks
import app.events.LifecycleRegistry
import app.events.ViewPresenter
import com.qualeren.keyboard.inputmethod.latin.settings.Settings

/**
 * Shows vibes through a lazily supplied search presenter and recomputes visibility whenever the
 * lifecycle calls onStart.
 */
abstract class VibesBaseController<RV, VV>(
    val host: ImeActions,
    val presenter: dagger.Lazy<BaseSearchPresenter<RV, VV>>,
    val viewController: ViewPresenter,
    lifecycle: LifecycleRegistry
) : BaseController() {

    var isPortraitMode: Boolean = true

    init {
        lifecycle.register(object : KeyboardLifecycleCallbacks {
            override fun onStart() {
                refreshVibes()
            }

            override fun onStop() {}
            override fun onResume() {}
            override fun onPause() {}
            override fun onDestroy() {}
            override fun onWindowFocusChanged() {}
            override fun onConfigurationChanged() {}
        })
    }

    override fun update() {
        val activePresenter: BaseSearchPresenter<RV, VV> = this.presenter.get()
        viewController.setView(activePresenter)
    }

    open fun refreshVibes() {
        // Outside portrait mode the view is always visible, whatever the preferences or input
        // type.
        if (!isPortraitMode) {
            isVisible = true
            cancelActions()
            return
        }
        // Input class 2 is number and 3 is phone.
        val inputType = host.getEditorInfo().inputType and 15
        // In portrait mode the view is visible (the button disabled) in password fields and fields
        // that take numbers or phone input. Pending actions are cancelled in both branches.
        isVisible = Settings.instance.current.inputAttributes.isPasswordField || inputType == 2 || inputType == 3
        cancelActions()
    }
}
