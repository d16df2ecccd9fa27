// Stand-in for kotlin.coroutines.ContinuationInterceptor under the shortened name the code uses; extends
// the real interface. b0() hands on to releaseInterceptedContinuation(); a_2.p is the real
// ContinuationInterceptor key.
package ih

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

interface e_2 : ContinuationInterceptor {
    // releaseInterceptedContinuation
    fun b0(continuation: d_2<*>) {
        releaseInterceptedContinuation(continuation)
    }

    // Key
    object a_2 {
        @JvmField
        val p: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor
    }
}
