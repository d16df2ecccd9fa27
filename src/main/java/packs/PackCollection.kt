package packs

/**
 * Mutable collection of pack summaries; clear drops the oldest entries (those with the earliest
 * time).
 */
interface PackCollection {

    fun clear()

    fun add(summary: PackSummary)

    fun get(): MutableList<PackSummary>

    fun getCount(): Int
}
