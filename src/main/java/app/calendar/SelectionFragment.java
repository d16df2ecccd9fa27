package app.calendar;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

/**
 * Base fragment that keeps a set of {@link SelectionListener}s.
 */
public abstract class SelectionFragment<S> extends Fragment {

  /**
   * Insertion-ordered and free of duplicates. Adding the same listener again keeps one entry in
   * its first position.
   */
  public final LinkedHashSet<SelectionListener<S>>
      selectionListeners = new LinkedHashSet<>();

  /**
   * Adds a SelectionListener to this SelectionFragment.
   *
   * @param listener the SelectionListener to add
   * @return whether the listener wasn't already added to this SelectionFragment
   */
  public boolean addOnSelectionChangedListener(SelectionListener<S> listener) {
    return selectionListeners.add(listener);
  }
}
