package com.qualeren.sdk.internal.framework.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Clicks and impressions start at zero; id 0 lets Room assign the key on insert.
 */
@Entity(tableName = "analytics")
data class AnalyticEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val uid : String,
    val type : String,
    val clicks: Int = 0,
    val impressions: Int = 0

)
