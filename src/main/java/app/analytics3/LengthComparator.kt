package app.analytics3

import app.download.SharedUtils
import java.util.Comparator

/**
 * Orders strings by length, shortest first; content is not compared.
 */
internal class LengthComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        return SharedUtils.compareNullable(o1.length, o2.length)
    }
}
