/*
 * Reads, inserts and deletes stored Pack2 rows, looked up by pack id and media type.
 */
package packs

import com.qualeren.keyboard.framework.vibes.internal.db.MediaType

interface FormatDao {
    fun getFormats(packId: String, type: MediaType): MutableList<Pack2>

    fun insertFormats(formats: List<Pack2>)

    fun deleteByPackId(packId: String)
}
