// Stand-in for com.google.firebase.components.OptionalProvider (package-private) under the renamed name
// the merged dispatchers use; EMPTY is its NOOP_HANDLER, a deferred handler that does nothing.
package providers;

import components.Observable;

public final class Defaults {
    public static final Observable.Subscriber<Object> EMPTY = builder -> {
    };

    private Defaults() {
    }
}
