/*
 * Returns whatever h() yields from the element, typed as Any, unchanged.
 */
package app.themes

object DirectValueReader : (ta.o_2) -> Any {
    override fun invoke(p1: ta.o_2): Any = p1.h()
}
