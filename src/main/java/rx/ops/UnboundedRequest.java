/*
 * Acts as a single-instance consumer that asks any Subscription it receives for Long.MAX_VALUE
 * items, the Reactive Streams value for unbounded demand; a non-Subscription argument fails with
 * ClassCastException.
 */
package rx.ops;

import io.reactivex.functions.Consumer;
import org.reactivestreams.Subscription;

public enum UnboundedRequest implements Consumer {
    INSTANCE;

    @Override
    public void accept(Object v) throws Exception {
        ((Subscription) v).request(Long.MAX_VALUE);
    }
}
