package app.logging

import android.util.Log

/**
 * Writes each call to logcat at its level. The tag is the service name, or, with useClassnameAsTag,
 * the simple name of the class that called the logger.
 */
class LogcatLogger(
  val serviceName: String,
  val useClassnameAsTag: Boolean,
) : Logger2 {
  override fun log(
    level: Int,
    message: String?,
    throwable: Throwable?,
    params: Map<String, Any?>?,
    tags: Set<String>,
    timestamp: Long?,
  ) {
    val tag = (if (useClassnameAsTag) callerName() else null) ?: serviceName
    Log.println(level, tag, message.orEmpty())
    throwable?.let { Log.println(level, tag, Log.getStackTraceString(it)) }
  }

  private fun callerName(): String? =
    Throwable().stackTrace
      .firstOrNull { !it.className.startsWith("app.logging") }
      ?.className?.substringAfterLast('.')?.substringBefore('$')
}
