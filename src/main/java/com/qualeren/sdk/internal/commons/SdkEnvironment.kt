package com.qualeren.sdk.internal.commons

import com.qualeren.sdk.events.internal.data.EventsDatabase

/**
 * The events database's builder as the shared single-dependency provider hands it to the events
 * proxy.
 */
internal interface SdkEnvironment : DatabaseProvider<EventsDatabase>
