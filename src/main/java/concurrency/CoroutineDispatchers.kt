package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope that the ML SDK loads its models in, off the main thread. */
object CoroutineDispatchers {
    fun scope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
