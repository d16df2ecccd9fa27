package callbacks

import app.keyboard.support.CounterHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the subscribers of a shared stream: the first one (count 0 to 1) makes the host register
 * its callbacks (reset). The matching release on the last unsubscribe is app.di2.TaskRunnable's.
 */
class SubscriberTracker(
    private val subscribers: AtomicInteger,
    private val host: CounterHost,
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        if (subscribers.getAndIncrement() == 0) {
            host.reset()
        }
    }
}
