package packs

import com.qualeren.keyboard.framework.vibes.internal.db.MediaType

/**
 * Downloaded packs can be counted per media type, and deleteByType drops the oldest of a type.
 */
interface DownloadedPackDao {

    fun getDownloadedPacks(type: MediaType): MutableList<DownloadedPack>

    fun insert(pack: DownloadedPack)

    fun deleteById(id: String)

    fun countByType(type: MediaType): Int

    fun deleteByType(type: MediaType)
}
