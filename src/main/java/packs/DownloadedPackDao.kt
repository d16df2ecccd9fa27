package packs

import com.qualeren.keyboard.framework.vibes.internal.db.MediaType

/**
 * Downloaded packs can be counted or deleted per media type in one call.
 */
interface DownloadedPackDao {

    fun getDownloadedPacks(type: MediaType): MutableList<DownloadedPack>

    fun insert(pack: DownloadedPack)

    fun deleteById(id: String)

    fun countByType(type: MediaType): Int

    fun deleteByType(type: MediaType)
}
