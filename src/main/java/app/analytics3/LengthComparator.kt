/*
 * Orders strings by length, handing the comparison of the two lengths to compareNullable.
 */
package app.analytics3

import app.download.compareNullable
import java.util.Comparator

internal class LengthComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        return o1.length.compareNullable(o2.length)
    }
}
