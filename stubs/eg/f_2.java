// Stand-in for io.reactivex.rxjava3.core.Flowable under the shortened name the code uses; d() hands
// on to subscribe(FlowableSubscriber).
package eg;

import io.reactivex.rxjava3.core.FlowableSubscriber;

public abstract class f_2<T> extends io.reactivex.rxjava3.core.Flowable<T> {
    public final void d(FlowableSubscriber<? super T> subscriber) {
        subscribe(subscriber);
    }
}
