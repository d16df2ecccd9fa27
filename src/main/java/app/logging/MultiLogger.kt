/*
 * Passes each log call to every wrapped logger in the order given; with no loggers a call does
 * nothing.
 */
package app.logging

class MultiLogger(vararg val loggers: Logger2) : Logger2 {
  override fun log(
    level: Int,
    message: String?,
    throwable: Throwable?,
    params: Map<String, Any?>?,
    tags: Set<String>,
    timestamp: Long?,
  ) {
    loggers.forEach { logger ->
      logger.log(level, message, throwable, params, tags, timestamp)
    }
  }
}
