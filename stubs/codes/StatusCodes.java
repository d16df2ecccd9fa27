// Stand-in for com.google.firebase.messaging.FcmBroadcastProcessor under the renamed name the merged
// callbacks use: DEFAULT is its lock object (private there), so this is a lock object of its own.
package codes;

public final class StatusCodes {
    public static final Object DEFAULT = new Object();

    private StatusCodes() {
    }
}
