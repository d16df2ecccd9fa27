/*
 * Adds to Mapper a process step whose result is never null.
 */
package app.events2

import model.SpanEvent as AppEvent

interface EventMapper : Mapper<AppEvent> {
    fun process(event: AppEvent): AppEvent
}
