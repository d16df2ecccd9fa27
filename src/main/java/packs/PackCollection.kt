package packs

/**
 * Mutable collection of pack summaries; clear empties it.
 */
interface PackCollection {

    fun clear()

    fun add(summary: PackSummary)

    fun get(): MutableList<PackSummary>

    fun getCount(): Int
}
