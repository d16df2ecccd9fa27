/*
 * Sorts by descending createdAt by comparing the second argument with the first. Arguments that
 * are not Pack2 fail the cast.
 */
package app.news.sort

import app.vibes.VibesRepository
import java.util.Comparator

class ScoreComparator<T> : Comparator<T> {
    override fun compare(n1: T, n2: T): Int {
        n1 as VibesRepository.Pack2
        n2 as VibesRepository.Pack2
        // Newest first
        return compareValues(n2.createdAt, n1.createdAt)
    }
}
