// Stand-in for io.reactivex.rxjava3.exceptions.Exceptions under the renamed name
// app.callbacks.SocialFeedMapper uses; propagate() hands on to the real one.
package util;

public final class Exceptions {
    private Exceptions() {
    }

    public static RuntimeException propagate(Throwable error) {
        return io.reactivex.rxjava3.exceptions.Exceptions.propagate(error);
    }
}
