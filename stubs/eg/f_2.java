// Stand-in for io.reactivex.rxjava3.core.Flowable under the shortened name the code uses; d() hands
// on to subscribe(FlowableSubscriber).
package eg;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import org.reactivestreams.Subscriber;

public abstract class f_2<T> extends io.reactivex.rxjava3.core.Flowable<T> {
    public final void d(FlowableSubscriber<? super T> subscriber) {
        subscribe(subscriber);
    }

    // subscribe(Subscriber)
    public final void c(xj.b_2<? super T> subscriber) {
        subscribe(subscriber);
    }

    // subscribeActual under its shortened name, for subclasses that implement it as g (the others
    // override subscribeActual itself, as in the real class, where it is abstract).
    protected void g(xj.b_2<? super T> subscriber) {
        throw new AbstractMethodError(getClass().getName() + " implements neither subscribeActual nor g");
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        if (subscriber instanceof xj.b_2) {
            @SuppressWarnings("unchecked")
            xj.b_2<? super T> s = (xj.b_2<? super T>) subscriber;
            g(s);
            return;
        }
        g(new xj.b_2<T>() {
            @Override
            public void a(Throwable t) {
                subscriber.onError(t);
            }

            @Override
            public void b() {
                subscriber.onComplete();
            }

            @Override
            public void e(T t) {
                subscriber.onNext(t);
            }

            @Override
            public void f(xj.c_2 s) {
                subscriber.onSubscribe(s);
            }
        });
    }
}
