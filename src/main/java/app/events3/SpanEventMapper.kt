/*
 * Runs a span-event callback and only keeps events that the callback changed in place.
 */
package app.events3

import app.events2.Mapper
import mapping.SpanEventCallback
import model.SpanEvent
import utils.InternalLoggers
import java.util.Locale

class SpanEventMapper(
    val mapSpanEvent: SpanEventCallback
) : Mapper<SpanEvent> {
    override fun map(event: SpanEvent): SpanEvent? {
        val mappedEvent = mapSpanEvent.map(event)
        // Compares identity, not equality: a callback returning a new copy, even an equal one, or
        // null makes the event dropped, with a warning, and null returned.
        if (mappedEvent !== event) {
            InternalLoggers.devLogger
                .warn(
                    String.format(
                        Locale.US,
                        "SpanEventMapper: the returned mapped object was not the same instance as the original object. This event will be dropped: %s",
                        event
                    )
                )
            return null
        }
        return mappedEvent
    }
}
