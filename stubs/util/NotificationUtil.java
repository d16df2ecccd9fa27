// Stand-in for io.reactivex.internal.util.NotificationLite (RxJava 2) under the renamed name the code
// uses. ErrorNotification stands for its error notification (whose real class can't be made outside
// the library); acceptFull() turns a queued value into the real form and hands it, with the
// subscriber, on to NotificationLite.acceptFull.
package util;

import io.reactivex.internal.util.NotificationLite;
import org.reactivestreams.Subscriber;

public final class NotificationUtil {
    public static final Object COMPLETE = NotificationLite.complete();

    private NotificationUtil() {
    }

    public static final class ErrorNotification {
        public final Throwable e;

        public ErrorNotification(Throwable e) {
            this.e = e;
        }
    }

    // true once a terminal signal was delivered
    static <T> boolean acceptFull(Object value, Subscriber<? super T> subscriber) {
        Object real = value instanceof ErrorNotification
                ? NotificationLite.error(((ErrorNotification) value).e) : value;
        return NotificationLite.acceptFull(real, subscriber);
    }
}
