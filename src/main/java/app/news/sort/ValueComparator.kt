package app.news.sort

import keyboard.theme.DownloadableTheme
import java.util.Comparator

internal class ValueComparator<T> : Comparator<T> {
    /**
     * Both arguments must be DownloadableTheme, or the cast throws ClassCastException; ordered ascending
     * by sortOrder.
     */
    override fun compare(n1: T, n2: T): Int {
        n1 as DownloadableTheme
        n2 as DownloadableTheme
        return compareValues(n1.sortOrder, n2.sortOrder)
    }
}
