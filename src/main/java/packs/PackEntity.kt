package packs

import com.qualeren.keyboard.framework.vibes.internal.db.MediaType

/**
 * Stored pack row; addedTime records when the pack was added.
 */
data class PackEntity(
    val id: String,
    val addedTime: Long,
    val type: MediaType,
    val name: String,
)
