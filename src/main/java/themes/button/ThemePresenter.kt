/*
 * Adds to ViewHandle an error display and a one-item refresh by position.
 */
package themes.button

import app.events.BaseController
import app.events.ViewHandle
import themes.ThemeState

interface ThemePresenter: ViewHandle {
    fun showError(baseController: BaseController)
    fun updateItem(themeState: ThemeState, position: Int)
}
