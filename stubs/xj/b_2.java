// Stand-in for org.reactivestreams.Subscriber under the shortened name the code uses, with the
// shortened method names: a = onError, b = onComplete, e = onNext, f = onSubscribe. It extends the
// real interface, whose methods hand on to the shortened ones, so an instance can be given to
// the library.
package xj;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public interface b_2<T> extends Subscriber<T> {
    void a(Throwable t);

    void b();

    void e(T t);

    void f(c_2 s);

    @Override
    default void onError(Throwable t) {
        a(t);
    }

    @Override
    default void onComplete() {
        b();
    }

    @Override
    default void onNext(T t) {
        e(t);
    }

    @Override
    default void onSubscribe(Subscription s) {
        f(s instanceof c_2 ? (c_2) s : new c_2() {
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
