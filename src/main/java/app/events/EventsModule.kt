package app.events

/**
 * The module of the SDK's events graph: the providers of the events database and the event
 * tracking API are built with it and only check that it is there. It carries no state.
 */
class EventsModule
