// Stand-in for io.reactivex.rxjava3.core.Completable under the renamed name
// app.callbacks.CallbackDispatcher uses; it is a real Completable (subclasses say how they subscribe).
package reactive;

public abstract class Completable extends io.reactivex.rxjava3.core.Completable {
}
