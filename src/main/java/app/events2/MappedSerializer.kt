package app.events2

import app.storage.Serializer
import org.json.JSONException

class MappedSerializer<T>(val mapper: Mapper<T>, val serializer: Serializer<T>) : Serializer<T> {
    @Throws(JSONException::class)
    override fun serialize(event: T?): String? {
        // The unchecked cast lets a null event reach map, which is declared non-null; the elvis
        // return of null only applies if map returns null anyway.
        val mapped = mapper.map(event as T) ?: return null
        return serializer.serialize(mapped)
    }
}
