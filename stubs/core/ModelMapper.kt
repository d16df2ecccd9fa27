// Stand-in for the Datadog Android SDK's Mapper<I, O> (com.datadog.android.core.internal.domain.Mapper),
// which the registry here does not serve: map() turns one model into another. It mirrors the real
// interface.
package core

interface ModelMapper<I, O> {
    fun map(model: I): O
}
