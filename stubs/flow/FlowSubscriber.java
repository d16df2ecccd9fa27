// Stand-in for io.reactivex.FlowableSubscriber (RxJava 2) under the renamed name the code uses, whose
// onSubscribe takes the renamed subscription (streams.SubscriptionHandle); the real onSubscribe
// hands on to it, so an instance can be subscribed to a real Flowable.
package flow;

import org.reactivestreams.Subscription;
import streams.SubscriptionHandle;

public interface FlowSubscriber<T> extends io.reactivex.FlowableSubscriber<T>, streams.SubscriberSink<T> {
    void onSubscribe(SubscriptionHandle s);

    @Override
    default void onSubscribe(Subscription s) {
        onSubscribe(s instanceof SubscriptionHandle ? (SubscriptionHandle) s : new SubscriptionHandle() {
            @Override
            public void request(long n) {
                s.request(n);
            }

            @Override
            public void cancel() {
                s.cancel();
            }
        });
    }
}
