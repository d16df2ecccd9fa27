package app.themes

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import keyboard.theme.DrawableRef
import keyboard.theme.StringRef

/**
 * Reads a theme.json graphics reference ([kind] 0: a DrawableRef whose "type" is image, shape or
 * color) or text reference ([kind] 1: a StringRef), each a list of versions by configuration.
 */
class ThemeRefDeserializer(
    private val repository: DownloadableThemesRepository,
    private val kind: Int,
) : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        val element = ta.t_2.b(json.toString())
        if (kind != 0) return StringRef(null, repository.buildVersions(element, StringValueReader, ListBlockFactory))
        val graphics = when (element.n().F("type")?.x()) {
            "image" -> repository.buildVersions(element, ValueStringReader, ListSectionFactory)
            "shape" -> repository.buildVersions(element, ThemeShapeParser, ListFontFactory)
            else -> repository.buildVersions(element, ColorParser, ListDecorationFactory)
        }
        return DrawableRef(null, graphics)
    }
}
