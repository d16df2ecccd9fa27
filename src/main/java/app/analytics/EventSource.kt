package app.analytics

/**
 * The order of the entries fixes their ordinal values, so reordering changes any stored ordinal.
 */
enum class EventSource {
  /** Event originated from network connection. */
  NETWORK,

  /** Event originated from user source interaction. */
  SOURCE,

  /** Event originated from a console command. */
  CONSOLE,

  /** Event originated from logging system. */
  LOGGER,

  /** Event originated from an agent or automated process. */
  AGENT,

  /** Event originated from a web view. */
  WEBVIEW,
}
