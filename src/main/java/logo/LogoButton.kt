package logo

import app.events.BaseController
import app.keyboard.support.LinkLauncher

class LogoButton(val listener: LinkLauncher, val logoUrl: String?) : BaseController() {

    init {
        title = "logo"
    }

    override fun onTap() {
        // A null or blank URL is ignored, so a tap with no link does nothing.
        logoUrl
            ?.takeIf { !it.isBlank() }
            ?.let { listener.openLink(it) }
    }
}
