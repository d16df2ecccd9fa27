/*
 * Wraps another Logger2 and passes a call on unchanged only when the filter accepts its level and
 * throwable; rejected calls are dropped.
 */
package app.logging

class FilteringLogger(
  private val delegate: Logger2,
  private val filter: (Int, Throwable?) -> Boolean,
) : Logger2 {
  override fun log(
    level: Int,
    message: String?,
    throwable: Throwable?,
    params: Map<String, Any?>?,
    tags: Set<String>,
    timestamp: Long?,
  ) {
    if (filter(level, throwable)) {
      delegate.log(level, message, throwable, params, tags, timestamp)
    }
  }
}
