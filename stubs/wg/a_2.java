// Stand-in for io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList under the shortened
// name the code uses: the same linked arrays, with the head array open as field a (the callers
// write its first slot). Each value is delivered through wg.d_2, which hands it on to the real
// NotificationLite.
package wg;

import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList.NonThrowingPredicate;

public class a_2<T> {
    final int capacity;
    public final Object[] a;
    Object[] tail;
    int offset;

    public a_2(int capacity) {
        this.capacity = capacity;
        this.a = new Object[capacity + 1];
        this.tail = a;
    }

    // add
    public void b(T value) {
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

    // accept: delivers the values in order until a terminal one; true if one was delivered
    public <U> boolean a(xj.b_2<? super U> subscriber) {
        return forEachWhile(o -> d_2.a(o, subscriber));
    }

    // visits the values in order until the predicate holds for one; true if it did
    public boolean forEachWhile(NonThrowingPredicate<Object> predicate) {
        Object[] array = a;
        final int c = capacity;
        while (array != null) {
            for (int i = 0; i < c; i++) {
                Object o = array[i];
                if (o == null) {
                    break;
                }
                if (predicate.test(o)) {
                    return true;
                }
            }
            array = (Object[]) array[c];
        }
        return false;
    }
}
