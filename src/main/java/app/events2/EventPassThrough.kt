/*
 * Returns every event unchanged from both process and map, so no event is ever dropped.
 */
package app.events2

import model.SpanEvent as AppEvent

class EventPassThrough : EventMapper {
    override fun process(event: AppEvent): AppEvent {
        return event
    }

    override fun map(event: AppEvent): AppEvent {
        return event
    }
}
