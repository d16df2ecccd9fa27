// Stand-in for com.google.firebase.inject.Deferred under the renamed name the Crashlytics native
// component proxy casts its deferred to; it extends the real interface, and registerSubscriber() is its
// whenAvailable().
package events;

import com.google.firebase.inject.Deferred;

public interface EventPublisher<T> extends Deferred<T> {
    default void registerSubscriber(Deferred.DeferredHandler<T> handler) {
        whenAvailable(handler);
    }
}
