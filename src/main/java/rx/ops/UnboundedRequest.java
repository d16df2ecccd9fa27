package rx.ops;

import functions.Consumer;
import streams.Subscription;

public enum UnboundedRequest implements Consumer {
    INSTANCE;

    @Override
    public void accept(Object v) throws Exception {
        ((Subscription) v).request(Long.MAX_VALUE);
    }
}
