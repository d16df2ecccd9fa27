// Stand-in for kotlinx.coroutines.android.HandlerContext (internal to kotlinx-coroutines-android) under the
// name that mainthread uses; hands every call on to the real dispatcher from Handler.asCoroutineDispatcher.
package mainthread

import android.os.Handler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
class HandlerWrapper(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : BaseDefaultArgs() {
    private val real: HandlerDispatcher =
        handler.asCoroutineDispatcher(name).let { if (invokeImmediately) it.immediate else it }

    /**
     * Each read builds a new wrapper, and equals is not overridden; the real HandlerContext keeps
     * one immediate instance and compares dispatchers by handler and flag.
     */
    override val immediate: MainCoroutineDispatcher
        get() = if (invokeImmediately) this else HandlerWrapper(handler, name, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = real.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = real.dispatch(context, block)

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) =
        real.scheduleResumeAfterDelay(timeMillis, continuation)

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
        real.invokeOnTimeout(timeMillis, block, context)

    override fun toString(): String = real.toString()
}
