// Stand-in for kotlin.coroutines.Continuation under the shortened name the code uses; extends the real
// interface, whose context hands on to a().
package ih

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

interface d_2<in T> : Continuation<T> {
    // getContext
    fun a(): CoroutineContext

    override val context: CoroutineContext
        get() = a()
}
