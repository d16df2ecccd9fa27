// Stand-in for io.reactivex.internal.util.AppendOnlyLinkedArrayList (RxJava 2) under the renamed name
// the code uses. The linked arrays are the RxJava 3 stand-in's (wg.a_2), with the head array open as
// head (the callers write its first slot). Each value is delivered through NotificationUtil, which
// hands it on to the real NotificationLite.
package util;

import org.reactivestreams.Subscriber;

public class BlockQueue<T> extends wg.a_2<T> {
    public final Object[] head = a;

    public BlockQueue(int capacity) {
        super(capacity);
    }

    public void add(T value) {
        b(value);
    }

    // delivers the values in order until a terminal one; true if one was delivered
    public <U> boolean accept(Subscriber<? super U> subscriber) {
        return forEachWhile(o -> NotificationUtil.acceptFull(o, subscriber));
    }
}
