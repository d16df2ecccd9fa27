package app.news.sort

import keyboard.theme.ThemeItem
import java.util.Comparator

internal class ValueComparator<T> : Comparator<T> {
    /**
     * Both arguments must be ThemeItem, or the cast throws ClassCastException; ordered ascending
     * by sortOrder.
     */
    override fun compare(n1: T, n2: T): Int {
        n1 as ThemeItem
        n2 as ThemeItem
        return compareValues(n1.sortOrder, n2.sortOrder)
    }
}
