// Stand-in for io.reactivex.internal.util.AppendOnlyLinkedArrayList (RxJava 2) under the renamed name
// the code uses: the same linked arrays, with the head array open (the callers write its first
// slot, which the real class keeps package-private). Each value is delivered through
// NotificationUtil, which hands it on to the real NotificationLite.
package util;

import org.reactivestreams.Subscriber;

public class BlockQueue<T> {
    final int capacity;
    public final Object[] head;
    Object[] tail;
    int offset;

    public BlockQueue(int capacity) {
        this.capacity = capacity;
        this.head = new Object[capacity + 1];
        this.tail = head;
    }

    public void add(T value) {
        final int c = capacity;
        int o = offset;
        if (o == c) {
            Object[] next = new Object[c + 1];
            tail[c] = next;
            tail = next;
            o = 0;
        }
        tail[o] = value;
        offset = o + 1;
    }

    // delivers the values in order until a terminal one; true if one was delivered
    public <U> boolean accept(Subscriber<? super U> subscriber) {
        Object[] array = head;
        final int c = capacity;
        while (array != null) {
            for (int i = 0; i < c; i++) {
                Object o = array[i];
                if (o == null) {
                    break;
                }
                if (NotificationUtil.acceptFull(o, subscriber)) {
                    return true;
                }
            }
            array = (Object[]) array[c];
        }
        return false;
    }
}
