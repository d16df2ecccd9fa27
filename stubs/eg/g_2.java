// Stand-in for io.reactivex.rxjava3.core.FlowableSubscriber under the shortened name the code uses.
// As in the library, it is also a Subscriber under its shortened name (xj.b_2), whose onSubscribe
// (handing on to f) it keeps.
package eg;

import org.reactivestreams.Subscription;

public interface g_2<T> extends io.reactivex.rxjava3.core.FlowableSubscriber<T>, xj.b_2<T> {
    @Override
    default void onSubscribe(Subscription s) {
        xj.b_2.super.onSubscribe(s);
    }
}
