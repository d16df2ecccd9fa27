/*
 * Matches h_2 but is built on c_2: e() returns s, and toString uses d0_2.a when p is null.
 */
package kh

import rh.d0_2
import rh.m_2

internal abstract class i_2(
    private val s: Int,
    r: ih.d_2<Any?>?
) : c_2(r), m_2<Any?> {
    override fun e(): Int = s
    override fun toString(): String = if (p == null) d0_2.a.a(this) else super.toString()
}
