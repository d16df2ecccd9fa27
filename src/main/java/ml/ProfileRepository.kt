package ml

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

/** The user's recent keyboard and clickstream inputs, keyed by the time they came in. */
class ProfileRepository {
    val timeZone: TimeZone = TimeZone.currentSystemDefault()
    var currentTime: Instant = Clock.System.now()
    val keyboardStreams: MutableMap<String, List<String>> = LinkedHashMap()
    val clickstreamStreams: MutableMap<String, List<String>> = LinkedHashMap()

    /** Keeps the newest [maxLength] entries; null keeps all. */
    fun trimStreams(streams: MutableMap<String, List<String>>, maxLength: Long?) {
        if (maxLength == null) return
        while (streams.size > maxLength) streams.remove(streams.keys.first())
    }
}
