/*
 * Builds a Resource.Geometry from an element's cornerRadius, stroke and background entries. A
 * gradient background gives Corners with start and stop colors and degrees, a color background
 * gives Radius, and a missing or other type gives Radius with color 0. A bad stroke is logged and
 * dropped, while a bad background color throws to the caller.
 */
package app.themes

import android.graphics.Color
import app.keyboard.support.AppLog
import app.resources.Resource
import kotlin.math.round

object ThemeShapeParser : (ta.o_2) -> Resource.Geometry {
    override fun invoke(element: ta.o_2): Resource.Geometry {
        val el = element.n()
        // One value applies to all corners; otherwise each value fills an x/y pair
        val radius = if (el.G("cornerRadius")) el.F("cornerRadius").i().let { radius ->
            if (radius.size() == 1)
                floatArrayOf(radius.A(0).g().toFloat())
            else FloatArray(8).also { corners ->
                (0 until radius.size()).forEach { i ->
                    corners[i * 2] = radius.A(i).g().toFloat()
                    // Each value fills an x/y pair: [4, 8] gives [4, 4, 8, 8, 0, 0, 0, 0], and an
                    // empty array leaves all eight at zero.
                    corners[i * 2 + 1] = radius.A(i).g().toFloat()
                }
            }
        } else null
        val separator = runCatching {
            // round rounds ties to even, so a weight of 2.5 becomes 2.
            if (el.G("stroke")) el.F("stroke").n().let { Resource.Size(Color.parseColor(it.F("value").x()), round(it.F("weight").g()).toInt()) }
            else null
        }.onFailure { AppLog.error(it) }.getOrNull()
        val shape = if (!el.G("background")) null else el.F("background").n().let { background ->
            background.F("type").x().let {

                if (it == "gradient") background.F("data").n().let {
                    Resource.Geometry.Corners(radius, separator, Color.parseColor(it.F("start").x()),
                        Color.parseColor(it.F("stop").x()), it.F("degrees").h())
                }
                else if (it == "color") Resource.Geometry.Radius(radius, separator, Color.parseColor(background.F("value").x()))
                else null
            }
        }
        return shape ?: Resource.Geometry.Radius(radius, separator, 0)
    }
}
