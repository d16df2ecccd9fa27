package app.events2

import persistence.Serializer
import org.json.JSONException

class MappedSerializer<T>(val mapper: Mapper<T>, val serializer: Serializer<T>) : Serializer<T> {
    @Throws(JSONException::class)
    override fun serialize(event: T): String? {
        // A null from the mapper drops the event, so nothing is serialized.
        val mapped = mapper.map(event as T) ?: return null
        return serializer.serialize(mapped)
    }
}
