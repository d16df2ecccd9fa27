// Stand-in for kotlin.coroutines.EmptyCoroutineContext under the shortened name the code uses; p is the
// real EmptyCoroutineContext, so identity checks against it hold for real contexts.
package ih

import kotlin.coroutines.CoroutineContext

object h_2 {
    // INSTANCE
    @JvmField
    val p: CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}
