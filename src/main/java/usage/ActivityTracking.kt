package usage

/**
 * Whether activity tracking is on for this process.
 */
object ActivityTracking {
    @JvmField
    var enabled = false
}
