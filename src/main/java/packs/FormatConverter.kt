/*
 * Converts pack fields to strings and back. Format lists become Gson JSON, and the private
 * TypeToken subclasses supply their generic element type. MediaType is stored as its ordinal in
 * decimal text and read back by parsing it as JSON and indexing values(). Stored ordinals
 * therefore stay valid only while the enum's constant order is unchanged.
 */
package packs

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.qualeren.keyboard.framework.vibes.internal.db.MediaType

private class FormatListWriteType : TypeToken<List<Pack2.Format>>()

private class FormatListReadType : TypeToken<List<Pack2.Format>>()

class FormatConverter {
    val gson = Gson()

    fun toJson(formats: MutableList<Pack2.Format>): String {
        val type = FormatListWriteType().type
        return gson.toJson(formats, type)
    }

    fun fromJson(data: String): MutableList<Pack2.Format> {
        val type = FormatListReadType().type
        return gson.fromJson(data, type)
    }

    fun typeToString(type: MediaType): String {
        return type.ordinal.toString()
    }

    fun typeFromString(data: String): MediaType {
        val ordinal: Int = JsonParser.parseString(data).asInt
        return MediaType.values()[ordinal]
    }

    fun fromMediaType(type: MediaType): String = typeToString(type)

    fun toMediaType(data: String): MediaType = typeFromString(data)
}
