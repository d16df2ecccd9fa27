// Stand-in for kotlinx.datetime.Instant under the renamed name that app/download/SharedUtils.kt's file
// metadata builder uses, where the epoch-milliseconds read is called toEpochMillis; hands on to a real
// Instant.
package app.time

import kotlinx.datetime.Instant

class Timestamp(val instant: Instant) {
    fun toEpochMillis(): Long = instant.toEpochMilliseconds()
}
