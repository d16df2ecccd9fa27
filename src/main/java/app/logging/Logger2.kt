/*
 * Declares the one log entry point shared by every logger in this package.
 */
package app.logging

interface Logger2 {
  fun log(
    level: Int,
    message: String?,
    throwable: Throwable?,
    params: Map<String, Any?>?,
    tags: Set<String>,
    timestamp: Long?,
  )
}
