package app.themes

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import keyboard.theme.ColorRef
import keyboard.theme.PressedStateRef

/**
 * Reads a theme.json colour ([kind] 0: a ColorRef) or pressed state ([kind] 1: a PressedStateRef
 * whose "type" is color or opacity), each a list of versions by configuration.
 */
class ThemeValueDeserializer(
    private val repository: DownloadableThemesRepository,
    private val kind: Int,
) : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        val element = ta.t_2.b(json.toString())
        if (kind == 0) return ColorRef(null, repository.buildVersions(element, ColorParser, ListDecorationFactory))
        return if (element.n().F("type")?.x() == "opacity") {
            PressedStateRef(null, null, repository.buildVersions(element, { it.h() }, ListRowFactory))
        } else {
            PressedStateRef(repository.buildVersions(element, ColorParser, ListDecorationFactory), null, null)
        }
    }
}
