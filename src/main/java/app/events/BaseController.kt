/*
 * Mutable controller state: flags, texts, page counters and cleanup callbacks, with update left to
 * subclasses.
 */
package app.events

abstract class BaseController {

    var isEnabled: Boolean = false
    var isVisible: Boolean = false

    var title: String? = null
    var subtitle: String? = null

    var pendingCancel: (() -> Unit)? = null
    var pendingFinish: (() -> Unit)? = null

    var isActive: Boolean = true
    var isLoading: Boolean = false

    var pageIndex: Int = 0
    var pageCount: Int = 0
    var retryCount: Int = 0

    /**
     * cancelActions runs these in list order after pendingCancel and never clears them, so
     * repeated calls rerun each.
     */
    val disposables = mutableListOf<() -> Unit>()

    abstract fun update()

    /**
     * Runs the pending cancel action and then every registered disposable.
     */
    fun cancelActions() {
        pendingCancel?.invoke()
        for (d in disposables) d.invoke()
    }
}
