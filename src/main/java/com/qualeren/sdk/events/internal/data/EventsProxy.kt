/*
 * Opens the events database on first use and checks every access against the main thread.
 */
package com.qualeren.sdk.events.internal.data

import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.commons.DatabaseProvider

/**
 * Should be used to access the [EventsDatabase].
 */
internal class EventsProxy(
    databaseBuilder: DatabaseProvider<EventsDatabase>,
) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads open the database only
     * once.
     */
    val lazyDatabase: Lazy<EventsDatabase> = lazy { databaseBuilder.getDatabase().b() }

    val database: EventsDatabase
        get() {
            assertNotMainThread()
            return lazyDatabase.value
        }

}
