/*
 * Iterates two sources in turn and wraps each element as a ProductDao. The first source must yield
 * Integers, which are rendered with toString, and the second must yield Strings. Elements of the
 * second are reached only once the first is exhausted.
 */
package app.measurement;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatenatingIterator implements Iterator {
   public final Iterator first;
   public final Iterator second;

   public ConcatenatingIterator(Iterator first, Iterator second) {
      this.first = first;
      this.second = second;
   }

   public final boolean hasNext() {
      return this.first.hasNext() ? true : this.second.hasNext();
   }

   public final Object next() {
      ProductDao value;
      if (this.first.hasNext()) {
         value = new ProductDao(((Integer)this.first.next()).toString());
      } else {
         if (!this.second.hasNext()) {
            // Thrown only after both sources report no further elements.
            throw new NoSuchElementException();
         }

         value = new ProductDao((String)this.second.next());
      }

      return value;
   }
}
