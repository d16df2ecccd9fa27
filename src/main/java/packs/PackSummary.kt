package packs

/**
 * Pack id and label with the time it was added.
 */
class PackSummary(
    val id: String,
    val label: String,
    val addedTime: Long,
)
