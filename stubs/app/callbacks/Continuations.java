// Stand-in for the lambda of Firebase Messaging's FcmBroadcastProcessor.startMessagingService that
// follows the fallback bind (private there), under the name app.callbacks.TaskDispatcher uses:
// AFTER_BIND answers 403, the fallback-to-bind result that the real lambda gives.
package app.callbacks;

import com.google.android.gms.tasks.Continuation;

public final class Continuations {
    public static final Continuation<Integer, Integer> AFTER_BIND = task -> 403;

    private Continuations() {
    }
}
