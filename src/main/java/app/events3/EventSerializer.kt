/*
 * Serializes a tracing span in three steps: convert it to a span event, pass that through the
 * event mapper, then hand it to the wrapped serializer. Returns null when the event mapper drops
 * the event; a non-Span model makes the cast throw ClassCastException.
 */
package app.events3

import core.ModelMapper
import app.events2.Mapper
import model.SpanEvent
import org.json.JSONException
import persistence.Serializer
import tracing.Span

class EventSerializer(
    val rawMapper: ModelMapper<Span, SpanEvent>,
    val eventMapper: Mapper<SpanEvent>,
    val serializer: Serializer<SpanEvent>
) : Serializer<Any?> {

    @Throws(JSONException::class)
    override fun serialize(model: Any?): String? {
        val mapped = rawMapper.map(model as Span)
        val mappedEvent = eventMapper.map(mapped) ?: return null
        return serializer.serialize(mappedEvent)
    }
}
