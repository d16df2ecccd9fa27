/*
 * Entry-set view over a SortedArrayMap. Every operation reads or writes the backing map directly,
 * so a change made through either the set or the map is seen by both.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.n1_2;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends AbstractSet {
   public final SortedArrayMap map;

   public EntrySet(SortedArrayMap map) {
      this.map = map;
   }

   public final boolean add(Object o) {
      Map.Entry entry = (Map.Entry)o;
      // An entry whose key and value already match is rejected with false. Any other entry,
      // including one that has a known key with a new value, goes to putEntry.
      if (!this.contains(entry)) {
         this.map.putEntry((Comparable)entry.getKey(), entry.getValue());
         return true;
      } else {
         return false;
      }
   }

   public final void clear() {
      this.map.clear();
   }

   public final boolean contains(Object o) {
      Map.Entry entry = (Map.Entry)o;
      Object stored = this.map.get(entry.getKey());
      Object value = entry.getValue();
      boolean matches = true;
      boolean result = true;
      // Identity is tested first, then equals on the stored value, so a null stored value matches
      // only a null entry value.
      if (stored != value) {
         if (stored == null) {
            result = false;
         } else {
            result = stored.equals(value) ? matches : false;
         }
      }

      return result;
   }

   public final boolean remove(Object o) {
      Map.Entry entry = (Map.Entry)o;
      // Removal needs both the key and the value to match, so an entry with a differing value
      // leaves the map unchanged.
      if (this.contains(entry)) {
         this.map.remove(entry.getKey());
         return true;
      } else {
         return false;
      }
   }

   public final int size() {
      return this.map.size();
   }

   public final Iterator iterator() {
      // Iteration is delegated to n1_2 over the same backing map.
      return new n1_2(this.map);
   }
}
