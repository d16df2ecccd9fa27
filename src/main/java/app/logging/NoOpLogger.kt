/*
 * Accepts every log call and discards it, for places that need a Logger2 but no output.
 */
package app.logging

class NoOpLogger : Logger2 {
  override fun log(
    level: Int,
    message: String?,
    throwable: Throwable?,
    params: Map<String, Any?>?,
    tags: Set<String>,
    timestamp: Long?,
  ) {
    // no-op
  }
}
