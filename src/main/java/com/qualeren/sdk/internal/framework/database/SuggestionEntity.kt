/*
 * Room row for suggestions, keyed by id, with uid and an integer value.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "suggestions")
internal data class SuggestionEntity(@PrimaryKey val id: Int, val uid: String, val value: Int)
