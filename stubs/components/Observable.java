// Stand-in for com.google.firebase.inject.Deferred under the renamed name the merged dispatchers use;
// extends the real interface. Subscriber is its DeferredHandler (they name handle() configure and the
// provider a components.Builder); the real handle() hands the provider on to configure().
package components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public interface Observable<T> extends Deferred<T> {
    interface Subscriber<T> extends Deferred.DeferredHandler<T> {
        void configure(Builder<T> builder);

        @Override
        default void handle(Provider<T> provider) {
            configure(provider instanceof Builder ? (Builder<T>) provider : provider::get);
        }
    }
}
