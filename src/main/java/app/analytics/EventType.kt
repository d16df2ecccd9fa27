package app.analytics

/**
 * Represents different types of events that can be tracked by analytics.
 */
enum class EventType {
  /**
   * A tap event representing a single user interaction with the screen.
   */
  TAP,

  /**
   * A scroll event representing a user scrolling through content.
   */
  SCROLL,

  /**
   * A swipe event representing a user swiping across the screen.
   */
  SWIPE,

  /**
   * A generic click event representing any generic user click action.
   */
  CLICK,

  /**
   * A custom event type for application-specific events that do not fall into the predefined types.
   */
  CUSTOM,
}
