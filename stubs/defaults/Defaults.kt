// Stand-in for the Datadog Android SDK's shared default event serializer, which the registry here does
// not serve: serializer writes an event as its string form (the SDK's events, c5.a_2 among them, give
// their JSON there), and null for no event.
package defaults

import persistence.Serializer

object Defaults {
    @JvmField
    val serializer: Serializer<Any?> = object : Serializer<Any?> {
        override fun serialize(model: Any?): String? = model?.toString()
    }
}
