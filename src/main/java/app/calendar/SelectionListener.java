package app.calendar;

/**
 * A listener for selections.
 *
 */
public abstract class SelectionListener<S> {

  /**
   * Called with the new selection.
   */
  public abstract void onSelectionChanged(S selection);
}
