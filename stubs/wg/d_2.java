// Stand-in for io.reactivex.rxjava3.internal.util.NotificationLite under the shortened name the
// code uses. b_2 and c_2 stand for its error and subscription notifications (their real classes
// can't be made outside the library); a() turns a queued value into the real form and hands it,
// with the subscriber, on to NotificationLite.acceptFull.
package wg;

import io.reactivex.rxjava3.internal.util.NotificationLite;

public final class d_2 {
    public static final Object COMPLETE = NotificationLite.complete();

    private d_2() {
    }

    // ErrorNotification
    public static final class b_2 {
        public final Throwable a;

        public b_2(Throwable error) {
            this.a = error;
        }
    }

    // SubscriptionNotification
    public static final class c_2 {
        public final xj.c_2 a;

        public c_2(xj.c_2 subscription) {
            this.a = subscription;
        }
    }

    // acceptFull: true once a terminal signal was delivered
    static <T> boolean a(Object value, xj.b_2<? super T> subscriber) {
        Object real;
        if (value instanceof b_2) {
            real = NotificationLite.error(((b_2) value).a);
        } else if (value instanceof c_2) {
            real = NotificationLite.subscription(((c_2) value).a);
        } else {
            real = value;
        }
        return NotificationLite.acceptFull(real, subscriber);
    }
}
