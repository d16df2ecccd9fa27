/*
 * Mutable key-value entry owned by a SortedArrayMap. Entries order among themselves by key alone.
 * An entry equals any Map.Entry with an equal key and an equal value. Value changes are routed
 * through the owning map's mutability check.
 */
package app.measurement;

import java.util.Map;
import util.Texts;

public final class SortedEntry implements Map.Entry, Comparable {
   public final SortedArrayMap map;
   public final Comparable key;
   /**
    * This is the only non-final field, and setValue is its only writer after construction.
    */
   public Object value;

   public SortedEntry(SortedArrayMap map, Comparable key, Object value) {
      this.map = map;
      this.key = key;
      this.value = value;
   }

   public final int compareTo(Object other) {
      SortedEntry entry = (SortedEntry)other;
      // Orders by key alone. Casting throws ClassCastException when the argument is not a
      // SortedEntry, and a null key here throws NullPointerException.
      return this.key.compareTo(entry.key);
   }

   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof Map.Entry)) {
         return false;
      } else {
         Map.Entry entry = (Map.Entry)other;
         Comparable ownKey = this.key;
         Object item = entry.getKey();
         boolean same;
         // Keys are compared with null handled on both sides, then values the same way; both
         // comparisons must pass for the entries to be equal.
         if (ownKey == null) {
            if (item == null) {
               same = true;
            } else {
               same = false;
            }
         } else {
            same = ownKey.equals(item);
         }

         if (same) {
            item = this.value;
            Object otherValue = entry.getValue();
            if (item == null) {
               if (otherValue == null) {
                  same = true;
               } else {
                  same = false;
               }
            } else {
               same = item.equals(otherValue);
            }

            if (same) {
               return true;
            }
         }

         return false;
      }
   }

   public final Object getKey() {
      return this.key;
   }

   public final Object getValue() {
      return this.value;
   }

   public final int hashCode() {
      Comparable ownKey = this.key;
      int valueHash = 0;
      int keyHash;
      if (ownKey == null) {
         keyHash = 0;
      } else {
         keyHash = ownKey.hashCode();
      }

      Object ownValue = this.value;
      if (ownValue != null) {
         valueHash = ownValue.hashCode();
      }

      // Key hash XOR value hash, so an entry with key "a" and a null value hashes to the same
      // value as "a".hashCode().
      return keyHash ^ valueHash;
   }

   public final Object setValue(Object newValue) {
      // The owning map is checked before the write, so it can refuse the change before the old
      // value is replaced.
      this.map.checkMutable();
      Object previous = this.value;
      this.value = newValue;
      return previous;
   }

   public final String toString() {
      // Renders as key=value, with null parts shown as the text null.
      return Texts.concat(String.valueOf(this.key), "=", String.valueOf(this.value));
   }
}
