/*
 * Lightweight pack entry with id, label and added time, held by PackCollection.
 */
package packs

class PackSummary(
    @JvmField val id: String,
    @JvmField val label: String,
    @JvmField val addedTime: Long,
)
