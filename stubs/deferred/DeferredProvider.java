// Stand-in for com.google.firebase.inject.Deferred under the renamed name the Crashlytics native
// component proxy (app.crashlytics.DeferredCrashlytics) is given; it is the real interface.
package deferred;

import com.google.firebase.inject.Deferred;

public interface DeferredProvider<T> extends Deferred<T> {
}
