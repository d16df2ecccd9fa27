// Stand-in for io.reactivex.internal.util.NotificationLite (RxJava 2) under the renamed name the
// merged callbacks use. Error stands for its package-private ErrorNotification (field e, here
// exception), which can't be made or read outside the library.
package util;

public final class Notification {
    private Notification() {
    }

    public static final class Error {
        public final Throwable exception;

        public Error(Throwable exception) {
            this.exception = exception;
        }
    }
}
