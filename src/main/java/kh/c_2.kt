/*
 * Holds a coroutine context and, in p(), passes a stored r to that context's ih.e_2 element, then
 * sets r to b_2.p.
 */
package kh

import kotlin.coroutines.CoroutineContext

internal abstract class c_2(
    r: ih.d_2<Any?>?,
    protected val q: CoroutineContext?
) : a_2(r) {
    constructor(r: ih.d_2<Any?>?) : this(r, r?.a())

    @Transient
    private var r: ih.d_2<Any?>? = null

    /**
     * Throws if q is null.
     */
    override fun a(): CoroutineContext = q!!

    override fun p() {
        val r = r
        if (r != null && r !== this) {
            a().get(ih.e_2.a_2.p)!!.let { (it as ih.e_2).b0(r) }
        }
        this.r = b_2.p
    }
}
