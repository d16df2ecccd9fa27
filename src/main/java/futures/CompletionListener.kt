/*
 * Mirrors a job's completion onto its JobFuture. Success requires that the future is already done,
 * cancellation cancels it, and other errors pass their cause to k.
 */
package futures

import java.util.concurrent.CancellationException

internal class CompletionListener(private val owner: JobFuture<*>) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e == null) {
            require(owner.underlying.isDone)
        } else if (e is CancellationException) {
            owner.underlying.cancel(true)
        } else {
            owner.underlying.k(e.cause ?: e)
        }
    }
}
