// Stand-in for the Datadog Android SDK's Serializer<T> (com.datadog.android.core.internal.persistence.Serializer),
// which the registry here does not serve: serialize() writes a model as a string, or null when it
// cannot. It mirrors the real interface.
package persistence

interface Serializer<T> {
    fun serialize(model: T): String?
}
