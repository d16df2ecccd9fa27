// Stand-in for the Datadog Android SDK's span serializer, which the registry here does not serve, under
// the renamed name the tracing feature's factory uses: tracer writes a span as its string form, as the
// shared default serializer does (defaults.Defaults).
package app.tracer

import persistence.Serializer

object TracingDefaults {
    val tracer: Serializer<Any?> = defaults.Defaults.serializer
}
