package utils

import app.logging2.Logger

/**
 * Loggers of the library code itself. devLogger tells the developer of misuse, in logcat only.
 */
object InternalLoggers {
  val devLogger: Logger = Logger.Builder().apply {
    datadogLogsEnabled = false
    logcatEnabled = true
  }.build()
}
