/*
 * Enumerates six kinds of tracked span, from views to frozen frames.
 */
package telemetry

enum class SpanKind {
    VIEW,

    ACTION,

    RESOURCE,

    ERROR,

    LONG_TASK,

    FROZEN_FRAME,
}
