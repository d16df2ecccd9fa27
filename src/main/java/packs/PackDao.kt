/*
 * Stores PackEntity rows per media type, which can be read once as a list or observed as a Stream
 * of lists.
 */
package packs

import com.qualeren.keyboard.framework.vibes.internal.db.MediaType
import rx.Stream

interface PackDao {

    fun getPacks(type: MediaType): MutableList<PackEntity>

    fun observePacks(type: MediaType): Stream<MutableList<PackEntity>>

    fun insert(pack: PackEntity)

    fun deleteById(id: String)
}
