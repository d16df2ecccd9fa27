package futures

import kotlinx.coroutines.Job
import bi.i1_2
import com.google.common.util.concurrent.ListenableFuture
import o2.c_2

internal class JobFuture<R>(
    private val job: Job,
    internal val underlying: c_2<R> = c_2(),
) : ListenableFuture<R> by underlying {
    /**
     * Passes a CompletionListener to the job's g0, so the job's end settles the future that this
     * object delegates to.
     */
    init {
        (job as i1_2).g0(
            false,
            true,
            CompletionListener(this),
        )
    }
}
