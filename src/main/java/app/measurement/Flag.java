/*
 * A single yes-or-no query, isEnabled, answered by each flag implementation.
 */
package app.measurement;

public interface Flag {
  boolean isEnabled();
}
