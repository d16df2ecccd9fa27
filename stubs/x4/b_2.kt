// Stand-in for a class of the Datadog Android SDK, which the registry here does not serve: it builds a
// log event (c5.a_2) from a log call. Kotlin, because the caller passes debug and verbose by name.
// Open, so that a generator with more context can build on it.
package x4

open class b_2 {
  // debug and verbose are taken as the callers pass them; c5.a_2 has no place for either.
  @Suppress("LongParameterList", "UNUSED_PARAMETER")
  open fun a(
    level: Int,
    message: String?,
    throwable: Throwable?,
    attributes: Map<String, Any?>?,
    tags: Set<String>,
    timestamp: Long,
    debug: Boolean = false,
    verbose: Boolean = false,
  ): c5.a_2 = c5.a_2(level, message, throwable, attributes, tags, timestamp)
}
