/*
 * Database whose only declared accessor returns the EventsDao.
 */
package com.qualeren.sdk.events.internal.data

import app.callbacks.y_2

internal abstract class EventsDatabase : y_2() {

    abstract fun eventsDao(): EventsDao
}
