/*
 * Turns each log call into an event from the recorder and hands it to the sink, but only when
 * policy.a() returns true. A null timestamp becomes the current wall-clock time before the event
 * is built.
 */
package app.logging

import android.util.Log

@Suppress("LongParameterList")
class EventLogger(
  private val recorder: x4.b_2,
  private val sink: h4.c_2<c5.a_2>,
  private val debug: Boolean,
  private val verbose: Boolean,
  private val policy: o4.b_2,
) : Logger2 {
  override fun log(
    level: Int,
    message: String?,
    throwable: Throwable?,
    params: Map<String, Any?>?,
    tags: Set<String>,
    timestamp: Long?,
  ) {
    val resolvedTimestamp = timestamp ?: System.currentTimeMillis()
    if (policy.a()) {
      // The debug and verbose flags come from the constructor, so every event from one instance
      // carries the same pair.
      val event = recorder.a(
        level,
        message,
        throwable,
        params,
        tags,
        resolvedTimestamp,
        debug = debug,
        verbose = verbose
      )
      sink.a(event)
    }

    if (level >= Log.ERROR) {
      g5.a_2.c as g5.b_2
    }
  }
}
