/*
 * Two-way mapping between three Priority values and the ints 0, 1 and 2, built once in the static
 * initializer. Lookups in either direction throw rather than return null for a value outside the
 * mapping.
 */
package app.priority;

import android.util.SparseArray;

import strings.StringFormatter;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

public final class PriorityMapping {

  public static HashMap<Priority, Integer> priorityToValue = new HashMap<>();
  public static SparseArray<Priority> valueToPriority = new SparseArray<>();

  static {
    priorityToValue.put(Priority.DEFAULT, 0);
    priorityToValue.put(Priority.VERY_LOW, 1);
    priorityToValue.put(Priority.HIGHEST, 2);

    // The reverse table is filled from the forward map, so the two always hold the same three
    // pairs.
    for (Priority priority : priorityToValue.keySet()) {
      valueToPriority.append(priorityToValue.get(priority), priority);
    }
  }

  public static int toValue(Priority priority) {
    Integer value = priorityToValue.get(priority);
    // Any Priority that was not put into the map, such as a constant outside the three above, ends
    // here.
    if (value == null) {
      throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    } else {
      return value.intValue();
    }
  }

  public static Priority fromValue(int value) {
    Priority priority = valueToPriority.get(value);
    // Any int other than 0, 1 or 2, for example 3, has no entry and is rejected here.
    if (priority == null) {
      throw new IllegalArgumentException(StringFormatter.concat("Unknown Priority for value ", value));
    } else {
      return priority;
    }
  }
}
