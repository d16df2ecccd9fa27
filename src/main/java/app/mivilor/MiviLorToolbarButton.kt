/*
 * Sets up the social hub toolbar button and opens its view. During construction it gives
 * countHandler the button name, this button and a set of item URLs taken from the repository,
 * registers the handler with its lifecycle owner, and keeps a ButtonCountUpdater in disposables.
 * update() gets the view from the lazy provider, fills in this button, the repository and the info
 * data, and then hands the view to the toolbar controller.
 */
package app.mivilor

import app.events.BaseController
import app.events.ViewPresenter
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.miviLor.SocialPlatform
import com.qualeren.keyboard.miviLor.internal.MiviLorContract

import java.util.Locale

class MiviLorToolbarButton(
    private val sessionProvider: dagger.Lazy<MiviLorContract.MiviLorView>,
    private val toolbarController: ViewPresenter,
    countHandler: ButtonNotificationCountHandler,
    private val repository: MiviLorRepository,
    pageCount: Int,
    buttonName: String,
    private val hubTypes: Set<SocialPlatform>,
    private val buttonStyles: MiviLorInfoItemData
) : BaseController() {


    init {
        pageIndex = R.drawable.mocha_social_hub_toolbar_icon
        hideNotificationCount()
        val ids = repository
            .items
            .g { items -> items.map { it.url }.toSet() }
        countHandler.lastKey = buttonName
        countHandler.button = this@MiviLorToolbarButton
        countHandler.notificationIds = ids
        countHandler.lifecycleOwner.register(countHandler)
        val upd = ButtonCountUpdater(countHandler, this)
        disposables.add(upd)

        this.pageCount = pageCount
        hideNotificationCount()
        // Example: hubTypes {TWITCH} gives "twitch", while two or more types, or none, give
        // "social_hub".
        this.title = if (hubTypes.size == 1) {
            hubTypes.first().name.lowercase(Locale.ROOT)
        } else {
            "social_hub"
        }
    }

    private fun hideNotificationCount() {
        retryCount = 0
        cancelActions()
    }

    override fun update() {
        // A dagger.Lazy builds the view on the first get() and returns that same instance
        // afterwards, so each update fills and shows one shared view.
        val view = sessionProvider.get()
        view.button = this
        view.repo = repository
        view.infoItemData = buttonStyles
        toolbarController.setView(view)
    }
}
