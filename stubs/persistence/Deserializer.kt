// Stand-in for the Datadog Android SDK's Deserializer (com.datadog.android.core.internal.persistence.Deserializer),
// which the registry here does not serve: deserialize() reads a model back from its string form, or null
// when it cannot. userinfo/UserInfoDeserializer implements it without type arguments.
package persistence

interface Deserializer {
    fun deserialize(model: String): Any?
}
