package app.time

/**
 * Abstraction for time source.
 */
internal interface TimeSource {
    /**
     * Current time in millis.
     */
    fun currentTimeMs(): Long

    /**
     * Milliseconds since the last NTP sync.
     */
    fun elapsedSinceSyncMs(): Long
}
