/*
 * Immutable stored row for one pack, keyed by id and tagged with its media type.
 */
package packs

import com.qualeren.keyboard.framework.vibes.internal.db.MediaType

data class PackEntity(
    @JvmField val id: String,
    @JvmField val addedTime: Long,
    @JvmField val type: MediaType,
    @JvmField val name: String,
)
