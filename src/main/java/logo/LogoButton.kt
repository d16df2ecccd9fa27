/*
 * Controller titled "logo" that, on update, opens its target link unless the target is null, empty
 * or whitespace-only.
 */
package logo

import app.events.BaseController
import app.keyboard.support.LinkLauncher

class LogoButton(val linkHandler: LinkLauncher, val target: String?) : BaseController() {

    init {
        title = "logo"
    }

    override fun update() {
        target
            ?.takeIf { !it.isBlank() }
            ?.let { linkHandler.openLink(it) }
    }
}
