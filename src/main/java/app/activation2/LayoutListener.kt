package app.activation2

import android.view.ViewTreeObserver
import app.keyboard.info.KeyboardUtils
import app.presenters.ActivationSuccessPresenter

/**
 * Watches the success screen's layout: the keyboard can be switched from the system's picker
 * without the screen resuming, so a changed default input method routes the flow again.
 */
class LayoutListener(private val presenter: ActivationSuccessPresenter, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val info = KeyboardUtils.getKeyboardInfo(presenter.context)
        if (info == presenter.keyboardInfo) return
        presenter.keyboardInfo = info
        if (!presenter.stateTable.isKeyboardSelected()) presenter.navigator.showScreenFive()
    }
}
