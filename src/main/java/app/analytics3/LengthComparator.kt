package app.analytics3

import java.util.Comparator

/**
 * Orders strings by length, shortest first; content is not compared.
 */
internal class LengthComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        return compareValues(o1.length, o2.length)
    }
}
