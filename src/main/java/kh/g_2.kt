/*
 * Accepts an r only if its context is the same ih.h_2.p object and otherwise fails with
 * IllegalArgumentException; a() always reports ih.h_2.p.
 */
package kh

import kotlin.coroutines.CoroutineContext

internal abstract class g_2(r: ih.d_2<Any?>?) : a_2(r) {
    init {
        if (r != null) {
            require(r.a() === ih.h_2.p) {
                "Coroutines with restricted suspension must have EmptyCoroutineContext"
            }
        }
    }

    override fun a(): CoroutineContext = ih.h_2.p
}
