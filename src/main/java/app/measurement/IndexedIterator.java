/*
 * Walks an EmojiRepositoryContract from index zero up to its current length and returns elementAt
 * for each position.
 */
package app.measurement;

import java.util.Iterator;
import java.util.NoSuchElementException;
import util.Messages;

public final class IndexedIterator implements Iterator {
   public final EmojiRepositoryContract list;
   public int position;

   public IndexedIterator(EmojiRepositoryContract list) {
      this.list = list;
      this.position = 0;
   }

   public final boolean hasNext() {
      boolean hasMore;
      // The length is read again on every call, so a source that grows or shrinks during iteration
      // changes where iteration stops.
      if (this.position < this.list.length()) {
         hasMore = true;
      } else {
         hasMore = false;
      }

      return hasMore;
   }

   public final Object next() {
      if (this.position >= this.list.length()) {
         // Past the end, the exception message carries the failing position.
         throw new NoSuchElementException(Messages.withIndex("Out of bounds index: ", this.position));
      } else {
         EmojiRepositoryContract source = this.list;
         // The post-increment fetches the current index and then advances the position for the
         // next call.
         int index = this.position++;
         return source.elementAt(index);
      }
   }
}
