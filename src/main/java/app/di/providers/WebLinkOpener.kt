package app.di.providers

import app.keyboard.support.LinkLauncher
import app.events.BaseController

/**
 * Handles redirection to external web links.
 *
 * This class opens web links, skipping missing or blank URLs
 * before dispatching navigation requests.
 *
 * @param linkNavigator Service responsible for handling link navigation events.
 * @property title The controller title, representing the purpose of this class.
 * @property url The web URL to be opened, which is checked before processing.
 */
class WebLinkOpener(private val linkNavigator: LinkLauncher) : BaseController() {
  init {
    // Set in init so the title is in place before any update is called.
    title = "web_link"
  }

  /** The URL to be opened, passed from the view layer. */
  var url: String? = null

  /** Triggers navigation to the specified web link if it is not blank. */
  override fun update() {
    // let on the nullable value gives no null safety by itself; the explicit check inside guards
    // the call.
    url.let {
      // Null, empty and whitespace-only URLs, such as "  ", are skipped without any navigation.
      if (it != null && !it.isBlank()) {
        linkNavigator.openLink(it)
      }
    }
  }
}
