/*
 * Room row for the analytics table, holding click and impression counts per uid and type; id is
 * assigned on insert.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "analytics")
data class AnalyticEntity(
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Int = 0,
    @JvmField val uid : String,
    @JvmField val type : String,
    @JvmField val clicks: Int = 0,
    @JvmField val impressions: Int = 0

)
