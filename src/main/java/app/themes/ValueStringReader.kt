/*
 * Returns the x() string of the element, the same as StringValueReader.
 */
package app.themes

object ValueStringReader : (ta.o_2) -> String {
    override fun invoke(p1: ta.o_2) = p1.x()
}
