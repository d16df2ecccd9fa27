/*
 * Reacts when the watched button's loading flag changes. On a change it disposes the owner's two
 * subscriptions. Then it either resets the owner's button count while loading, or subscribes to
 * count notification ids absent from preferences.
 */
package app.mivilor

import app.events.BaseController
import app.keyboard.support.AppLog

class ButtonCountUpdater(private val owner: ButtonNotificationCountHandler,
                         private val button: BaseController) : () -> Unit {
    override fun invoke() {
        owner.run {
            // Calls with an unchanged loading flag return early, so subscriptions are replaced
            // only on a transition.
            if (lastButtonState == this@ButtonCountUpdater.button.isLoading) return

            lastButtonState = this@ButtonCountUpdater.button.isLoading

            updateSubscription?.dispose()
            pollingSubscription?.dispose()

            when (this.button.isLoading) {
                true -> this.button.apply {
                    retryCount = 0
                    cancelActions()
                }
                else -> {
                    // Example: ids [a, b, c] with only b in preferences give a count of 2, set as
                    // retryCount.
                    updateSubscription = notificationIds.subscribeOn(schedulers.first)
                        .observeOn(schedulers.second)
                        .map { ids -> ids.count { !preferences.contains(it) } }
                        .subscribe({ count ->
                            this.button.retryCount = count
                            this.button.cancelActions()
                        }, { AppLog.error(it) })
                }
            }
        }
    }
}
