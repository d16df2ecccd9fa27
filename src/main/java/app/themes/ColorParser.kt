/*
 * Turns the string from x() into a color int via Color.parseColor.
 */
package app.themes

import android.graphics.Color

object ColorParser : (ta.o_2) -> Int {
    override fun invoke(p1: ta.o_2) = Color.parseColor(p1.x())
}
