/*
 * Supplies, from the given context, the y_2.a_2 value for the database file named events.db.
 */
package com.qualeren.sdk.events.internal.data

import android.content.Context
import com.qualeren.sdk.internal.commons.DatabaseProvider
import app.callbacks.w_2
import app.callbacks.y_2

internal class EventsDatabaseBuilder(
    val context: Context,
) : com.qualeren.sdk.internal.commons.SdkEnvironment {

    override fun getDatabase(): y_2.a_2<EventsDatabase> = w_2.a(
        context,
        EventsDatabase::class.java,
        "events.db",
    )
}
