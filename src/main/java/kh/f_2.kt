/*
 * Holds a mutable slot b that starts as null, and a fixed a whose three Method fields are all
 * null.
 */
package kh

import java.lang.reflect.Method

internal object f_2 {
    @JvmField
    internal var b: a_2? = null

    internal val a = a_2(
        null,
        null,
        null
    )

    internal class a_2(
        @JvmField
        val a: Method?,
        @JvmField
        val b: Method?,
        @JvmField
        val c: Method?
    )
}
