package com.qualeren.sdk.internal.framework.database

/**
 * Links a vibe row, by rowid, to one category name (the vibes_categories table).
 */
internal data class VibeCategory(
    @JvmField val id: Int,
    @JvmField val category: String,
    @JvmField val rowid: Int,
)
