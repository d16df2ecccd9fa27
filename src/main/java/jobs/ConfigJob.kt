package jobs

import io.reactivex.rxjava3.disposables.Disposable

/**
 * The running input pipeline of a search widget: its subscription, which [cancel] ends when the
 * widget leaves the window.
 */
internal class ConfigJob(private val subscription: Disposable) {
    fun cancel() = subscription.dispose()
}
